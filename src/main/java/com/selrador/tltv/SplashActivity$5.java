package com.selrador.tltv;

import android.content.DialogInterface;

import com.ali.fixHelper;

class SplashActivity$5
        implements android.content.DialogInterface.OnClickListener
{

    final SplashActivity activity;

    static
    {
        fixHelper.fixfunc(new int[]{2311, 1});
    }

    SplashActivity$5(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    /**
     * which has the same meaning as in any DialogInterface.OnClickListener: a button constant or
     * an item index.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
