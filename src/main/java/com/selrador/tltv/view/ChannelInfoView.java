/*
 * Drives the on-screen channel bar from views in an activity's layout. The constructor finds the
 * bar's views and fills the program-name field with version text. b() and c() then replace the
 * current and neighbouring channel text. a(boolean) shows or hides the bar and posts an auto-hide
 * timer on the shared handler.
 */
package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.galribex.interfaces.AdViewBannerListener;
import com.tlmv.R;
import com.selrador.tltv.util.system.app.PackageUtil;

public class ChannelInfoView extends BaseView implements AdViewBannerListener {
	
	private LinearLayout channelBar;
	private LinearLayout adLayout;
	private TextView programName;
	private TextView systemTime;
	private TextView preChannelInfo;
	private TextView nextChannelInfo;
    private View divider;
    private boolean visible2 = true;
    private boolean enabled = false;

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{2444, 2445, 2446, 2447, 2448, 2449, 2450, 2451, 2452});
    }
    
	public ChannelInfoView(Activity activity, Handler handler, boolean enabled) {
		super(activity, handler);
		
		this.enabled = enabled;		

		channelBar = (LinearLayout)activity.findViewById(R.id.channel_bar);
		adLayout =(LinearLayout)activity.findViewById(R.id.adll);
		programName = (TextView)activity.findViewById(R.id.progam_name);
		systemTime = (TextView)activity.findViewById(R.id.systemtime);
		preChannelInfo = (TextView)activity.findViewById(R.id.pre_channel_info);
		nextChannelInfo = (TextView)activity.findViewById(R.id.next_channel_info);
		// Until b() is called, the program-name field shows the cur_version string followed by the
		// app's version name.
		programName.setText(activity.getResources().getString(R.string.cur_version)+PackageUtil.getVersionName(activity));  

		a(activity);
		
	}
	

    // The ad banner would go in adLayout; no ad is loaded, so the slot stays empty.
    private void a(Activity activity) {
    }

    // Shown, the bar hides itself after five seconds.
	@Override
    public void a(boolean visible) {
        this.visible = visible;
        channelBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Messages carry this view as their token, so only this view's pending hide is dropped
        // before a new one is posted; showing the bar again restarts the five seconds instead of
        // stacking timers.
        handler.removeCallbacksAndMessages(this);
        if (visible) {
            // The hide runs a(false) on the handler's thread, and that call posts nothing new.
            handler.postAtTime(() -> a(false), this, SystemClock.uptimeMillis() + 5000);
        }
    }

	// The channel playing: number and name.
	public void b(String name) {
        programName.setText(name);
    }

	// The previous and the next channel, one line each.
	public void c(String info) {
        // A limit of 2 keeps any further newlines inside the second part: "5 News\n7 Sport" gives
        // "5 News" and "7 Sport", and text without a newline clears the next-channel field.
        String[] lines = info.split("\n", 2);
        preChannelInfo.setText(lines[0]);
        nextChannelInfo.setText(lines.length > 1 ? lines[1] : "");
    }
	
	@Override
	public native void onAdClick(String arg0);

	@Override
	public native void onAdClose(String arg0);

	@Override
	public native void onAdDisplay(String arg0);

	@Override
	public native void onAdFailed(String arg0);

	@Override
	public native void onAdReady(String arg0);


}
