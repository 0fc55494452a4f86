package com.selrador.tltv;

import com.ali.fixHelper;

/**
 * Runnable bound to one activity. run takes no arguments, so all its state comes from that
 * activity.
 */
class SplashActivity$1
        implements Runnable
{

    final SplashActivity activity;

    static
    {
        fixHelper.fixfunc(new int[]{2399, 1});
    }

    SplashActivity$1(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    @Override
    public native void run();

}
