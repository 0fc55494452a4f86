package com.selrador.tltv.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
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

    /**
     * The number typed so far, or -1 when nothing is typed.
     */
    public int a() {
        return pendingInput.length() == 0 ? -1 : Integer.parseInt(pendingInput);
    }

    // One digit more, shown at once.
    public void a(int num) {
        pendingInput = pendingInput + num;
        channelNumView.setText(pendingInput);
        a(true);
    }

    public native void b();

    // Hidden, the number typed is dropped.
    @Override
    public void a(boolean visible) {
        if (!visible) {
            pendingInput = "";
        }
        this.visible = visible;
        ((View) channelNumView.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void b(String name) {
        channelNameView.setText(name);
    }

}
