package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import com.ali.fixHelper;
import com.tlmv.R;

public class ChannelNumberView extends BaseView {
    
	private TextView channelNumView;
	private TextView channelNameView;
	/**
	 * Starts as an empty string rather than null, so it can be appended to or measured before any
	 * digit arrives.
	 */
	private String pendingInput = "";

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{2993, 2994, 2995, 2996, 2997});
    }
	
	public ChannelNumberView(Activity activity, Handler handler) {
		super(activity, handler);
		
		channelNumView = (TextView)activity.findViewById(R.id.channel_num);
		channelNameView = (TextView)activity.findViewById(R.id.channel_name);
	}

    public native int a();
    public native void a(int num);
    public native void b();
    @Override
    public native void a(boolean visible);
    public native void b(String name);

}
