/*
 * A popup ad view built on AdSdk that builds its ad request in the constructor and then starts a
 * PopupLoadTask thread. Setup matches the banner's, but ad style is 7 and popup mode is 1.
 * sendClickReport builds report parameters through buildReportParams and posts them on a new
 * thread with a ReportTask. The view is its own click listener and also takes key events through
 * onKeyDown.
 */
package com.jalnotra.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.jalnotra.AdSdk;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.util.DeviceUtils;
import com.jalnotra.util.ReportTask;

public final class PopupAdView extends AdSdk implements View.OnClickListener{

	/**
	 * The latest ReportTask from sendClickReport; each call replaces it.
	 */
	private ReportTask webLoader;
	private RelativeLayout parentLayout;
	private String appId = null;
	private String address = null;
	private AdRequest adRequest = null;
	private String agentUrl1 = null;
	private String agentUrl2 = null;
	private String testUrl = null;
	private String callbackUrl = null;
	private String adToken = null;
	private String reportUrl = null;
	private String adDesc = null;
	private Thread loaderThread = null;
	private Dialog dialog = null;
	private WebView webView = null;
	/**
	 * Replaced on every report without waiting for the previous thread.
	 */
	private Thread clickThread = null;
	private String logo = null;
	/**
	 * Starts at -1; the constructor leaves it there.
	 */
	private int status = -1;
	private int textColor;

	static {
		fixHelper.fixfunc(new int[]{62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72});
	}
	
    private native String a_6(Context context);
    @Override
    protected final native boolean a(Object obj);
	@Override
	protected final native boolean b(Object obj);
	public final native void a(View view);
	public final native boolean a_15(Context context);
	public final native void a_14(AdInfo ad);
	public final native View a_13();

	public final class PopupLoadTask implements Runnable{
		private PopupAdView outer = PopupAdView.this;

		static {
			fixHelper.fixfunc(new int[]{2376, 1});
		}

		public final native void run();
	}

	public PopupAdView(Context context, String appId, String address,
			int channelCode, int popupType, int textColor, String logo,
			boolean isTestMode) {
		super(context);
		this.appId = appId;
		this.address = address;
		DeviceUtils.getImei(context);
		this.textColor = textColor;
		// adStyle is always 7 here; the popupType argument is not stored or used by the
		// constructor.
		adStyle = 7;
		calcAdSize();
		DisplayMetrics displayMetrics = context.getApplicationContext().getResources()
				.getDisplayMetrics();
		// These screen fields are inherited, not declared in this class.
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		this.logo = logo;

		adRequest = new AdRequest();
		// As in the banner, the app id comes from a_6 rather than the appId argument.
		adRequest.setAppId(a_6(getContext()));
		adRequest.setRetryCount(0);
		// Mode 1 here, where BannerAdView sets 0.
		adRequest.setPopupMode(1);
		adRequest.setAdSize(adWidth + "x" + adHeight);
		adRequest.setSequence(0);
		adRequest.setChannelCode(channelCode);
		// The token is computed before IMEI, screen size and test mode are set.
		adRequest.setToken(getToken(adRequest));
		adRequest.setImei(DeviceUtils.getImei(getContext()));
		int[] displayWH = DeviceUtils.getScreenSize(getContext(), true);
		adRequest.setScreenSize(displayWH[0] + "x" + displayWH[1]);
		if (isTestMode)
			adRequest.setTestMode(1);
		else
			adRequest.setTestMode(0);
		agentUrl1 = "https://" + this.address
				+ "/nusoap/nusoap_agent1.php";
		agentUrl2 = "https://" + this.address
				+ "/nusoap/nusoap_agent2.php";
		testUrl = "https://" + this.address
				+ "/nusoap/nusoap_agent1_test.php";
		// Started before the constructor returns, so loading may begin before the view is shown.
		loaderThread = new Thread(new PopupLoadTask());
		loaderThread.start();
	}

	// The int arguments are not used; the report is always built with 0, 1, 0.
	private void sendClickReport(AdRequest request, AdInfo ad, int i, int j, int k, String url) {
		String reportParams = buildReportParams(request, ad, 0, 1, 0);
		// Each click gets a fresh task and thread. Earlier threads keep running unjoined, so rapid
		// clicks can overlap.
		webLoader = new ReportTask(reportParams, url, true);
		clickThread = new Thread(webLoader);
		clickThread.start();
	}

	@Override
	protected final native void a(MotionEvent motionEvent, int i, int j, String s);

	@Override
	public final native void a(Message msg);

	@Override
	public final native void onClick(View v);

	@Override
	public final native boolean onKeyDown(int i, KeyEvent keyEvent);
}
