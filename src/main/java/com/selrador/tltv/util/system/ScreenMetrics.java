/*
 * Captures the default display's size and density from an activity. a(Activity) must run first,
 * since the width getter a() and the height getter b() otherwise return 0.
 */
package com.selrador.tltv.util.system;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.ali.fixHelper;

public class ScreenMetrics {
    private int width;
    private int height;
    private float density;
    private int dpi;

    static {
        fixHelper.fixfunc(new int[]{2054, 2055, 2056});
    }
    
    public void a(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the usable area, which can leave out system decorations, so height
        // may be below the panel's full height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
        dpi = metrics.densityDpi;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }
}
