package com.selrador.tltv;

import com.ali.fixHelper;

/**
 * The url is captured once at construction. run executes off the main thread, so views must not be
 * touched from it directly.
 */
class SplashActivity$3 extends Thread
{

    final SplashActivity activity;

    final String val$url;

    static
    {
        fixHelper.fixfunc(new int[]{2363, 1});
    }

    SplashActivity$3(SplashActivity splashactivity, String url)
    {
        activity = splashactivity;
        val$url = url;
    }

    // Reads the channel list into the activity's ChannelManager, then tells the main thread.
    @Override
    public void run() {
        SplashActivity.access$4400(activity).a(val$url);
        SplashActivity.access$4600(activity).sendEmptyMessage(1);
    }

}
