package com.selrador.tltv.util.system;

import android.app.Activity;

import com.ali.fixHelper;

/**
 * Width, height, density and dpi are fields, so they read as zero until something assigns them.
 */
public class ScreenMetrics {
    private int width;
    private int height;
    private float density;
    private int dpi;

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{2054, 2055, 2056});
    }
    
    public native void a(Activity activity);    
    public native int a();
    public native int b();
}
