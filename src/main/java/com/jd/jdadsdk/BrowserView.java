/*
 * A vertical LinearLayout with fields for a WebView, a title TextView, a RelativeLayout and seven
 * ImageViews. Both constructors end in the native j(), which runs after the orientation is set.
 * Public native accessors return an ImageView, a TextView or the WebView.
 */
package com.jd.jdadsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

public class BrowserView extends LinearLayout
{

	static
	{
		fixHelper.fixfunc(new int[] { 915, 916, 917, 918, 919, 920, 921, 922, 923, 924 });
	}

	private Context context;

	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView shareButton;
	private ImageView openButton;

	private ImageView iconView;
	private TextView titleView;
	private RelativeLayout container;
	private WebView webView;

	public BrowserView(Context context)
	{
		// This form passes a null AttributeSet, so both constructors share one setup path.
		this(context, null);
	}

	public BrowserView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		// Setting the orientation first means any children added later, including any added in
		// j(), are stacked vertically.
		this.setOrientation(LinearLayout.VERTICAL);
		j();
	}

	private native void j();

	public native WebView i();

	public native ImageView a();
	public native ImageView b();
	public native ImageView c();
	public native ImageView d();
	public native ImageView e();
	public native ImageView f();

	public native TextView h();
	public native ImageView g();
}
