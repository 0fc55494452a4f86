package com.selrador.tltv;

import android.widget.Toast;

import com.ali.fixHelper;
import com.selrador.tltv.view.ChannelNumberView;
import com.selrador.tltv.view.list.ChannelView;
import com.tlmv.R;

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

    // After the pause: the number typed plays its channel; a number no channel has shows a
    // message and the channel playing stays.
    @Override
    public void run() {
        ChannelNumberView numberView = SplashActivity.access$4800(activity);
        int num = numberView.a();
        numberView.a(false);
        ChannelView channel = SplashActivity.access$4400(activity).a(num);
        if (channel != null) {
            SplashActivity.access$2700(activity, channel);
        } else if (num >= 0) {
            Toast.makeText(activity, activity.getString(R.string.no_channel, num), Toast.LENGTH_LONG).show();
        }
    }

}
