package com.selrador.tltv.util.system.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

/**
 * The system calls onReceive on the main thread, so work there must stay short.
 */
public class BootService extends BroadcastReceiver {

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{2519, 1});
    }

    @Override
    public native void onReceive(Context context, Intent intent);
    
}
