/*
 * A banner view built on AdSdk that prepares one ad request while it is constructed. It sizes the
 * ad, records the screen's pixel size, and fills an AdRequest with an app id, size, channel,
 * token, IMEI, screen size and test flag. It then builds three endpoint URLs under the given host.
 * The constructor ends by starting a BannerContentLoader thread, so loading begins as soon as the
 * view exists. Clicks go to a BannerClickListener made by a field initializer.
 */
package com.jalnotra.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.jalnotra.AdSdk;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.util.DeviceUtils;

public class BannerAdView extends AdSdk {
	private String appId = null;
	private String address = null;
	private AdRequest adRequest = null;
	private String agentUrl1 = null;
	private String agentUrl2 = null;
	private String testUrl = null;

	private String callbackUrl = null;
	private String adToken = null;
	private String reportUrl = null;
	private Bitmap adImage = null;
	private ImageView adImageView = null;
	private TextView titleView = null;
	private TextView descView = null;

	private int screenWidth = 0;
	private int screenHeight = 0;
	private Thread loaderThread = null;
	private WebView webView = null;
	private String adDesc = null;
	private Thread clickThread = null;
	private String logo = null;
	private boolean loaded = false;
	private boolean closed = false;
	/**
	 * Field initializers run after super(context) and before the constructor body, so this
	 * listener gets a view whose other fields are not yet set.
	 */
	private View.OnClickListener clickListener = new BannerClickListener(this);
	private int adOrientation, textColor;

	static {
		fixHelper.fixfunc(new int[]{156, 157, 158, 159, 160, 161, 162, 163, 164, 165});
	}
	

	@Override
	protected final native boolean a(Object obj);
	@Override
	protected final native boolean b(Object obj);
    
    private native String a_6(Context context);

	/**
	 * Run on loaderThread and holds the banner view through outer.
	 */
	public final class BannerContentLoader implements Runnable {
		private BannerAdView outer = BannerAdView.this;

		static {
			fixHelper.fixfunc(new int[]{638, 1});
		}

		public final native void run();

	}

	public BannerAdView(Context context, String appId, String address,
			int channelCode, int orientation, int textColor, String logo, int adStyle,
			boolean isTestMode) {
		super(context);
		webView = null;
		this.appId = appId;
		this.address = address;
		// The result is discarded; the IMEI is fetched again when the request is filled.
		DeviceUtils.getImei(context);
		this.adOrientation = orientation;
		this.textColor = textColor;
		// adStyle is stored in the inherited field before calcAdSize runs; the inherited adWidth
		// and adHeight are read afterwards.
		this.adStyle = adStyle;
		calcAdSize();
		DisplayMetrics displayMetrics = context.getApplicationContext().getResources()
				.getDisplayMetrics();
		// Pixel size of the application context's display.
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		this.logo = logo;
		adRequest = new AdRequest();
		// The request's app id comes from a_6, not from the appId argument, which is only kept in
		// the field.
		adRequest.setAppId(a_6(getContext()));
		adRequest.setRetryCount(0);
		adRequest.setPopupMode(0);
		// For example, adWidth 320 and adHeight 50 give "320x50".
		adRequest.setAdSize(adWidth + "x" + adHeight);
		adRequest.setSequence(0);
		adRequest.setChannelCode(channelCode);
		// The token is computed after app id, retry count, mode, size, sequence and channel are
		// set; IMEI, screen size and test mode are set only afterwards.
		adRequest.setToken(getToken(adRequest));
		adRequest.setImei(DeviceUtils.getImei(getContext()));
		int[] displayWH = DeviceUtils.getScreenSize(getContext(), true);
		adRequest.setScreenSize(displayWH[0] + "x" + displayWH[1]);
		if (isTestMode)
			adRequest.setTestMode(1);
		else
			adRequest.setTestMode(0);
		agentUrl1 = "https://" + this.address
				+ "/agent/nusoap/nusoap_agent1.php";
		agentUrl2 = "https://" + this.address
				+ "/agent/nusoap/nusoap_agent2.php";
		testUrl = "https://" + this.address
				+ "/nusoap/nusoap_agent1_test.php";
		// Started from the constructor, so loading can run before the caller receives the view or
		// attaches it.
		loaderThread = new Thread(new BannerContentLoader());
		loaderThread.start();
	}

	private native void h();

	@Override
    protected final native void a(MotionEvent motionEvent, int i, int j, String s);

	@Override
	public final native void a(Message msg);

	@Override
	protected native void onAttachedToWindow();

	@Override
	protected native void onLayout(boolean changed, int left, int top,
			int right, int bottom);

	@Override
	protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

	@Override
	protected native void onVisibilityChanged(View changedView, int visibility);

}
