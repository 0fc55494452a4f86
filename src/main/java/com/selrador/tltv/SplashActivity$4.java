package com.selrador.tltv;

import android.content.DialogInterface;

import com.ali.fixHelper;

class SplashActivity$4
        implements android.content.DialogInterface.OnClickListener
{

    final SplashActivity activity;

    static
    {
        fixHelper.fixfunc(new int[]{2373, 1});
    }

    SplashActivity$4(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    /**
     * which is the clicked button, such as DialogInterface.BUTTON_POSITIVE, or a list item
     * index.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
