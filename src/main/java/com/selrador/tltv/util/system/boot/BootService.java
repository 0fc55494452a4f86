package com.selrador.tltv.util.system.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.selrador.tltv.SplashActivity;

/**
 * The system calls onReceive on the main thread, so work there must stay short.
 */
public class BootService extends BroadcastReceiver {

    static {
        fixHelper.fixfunc(new int[]{2519, 1});
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver has no task of its own, so the activity starts in a new one.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    
}
