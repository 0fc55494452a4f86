/*
 * Shows banner ads in a view that extends the SDK base class and listens for touches and ad
 * events. The constructor sizes the view, stores the request type and app id, prepares viewList,
 * calls scheduleRefresh(0) and adds a full-width child layout of adHeight pixels. createRequest
 * fills the adRequest field with app, device, location and network values, and buildRequestParams
 * turns a request into a query string. Helpers build slide-and-fade animations, an optional close
 * button and length-matched text. Message handling, touch, web and lifecycle callbacks are native
 * methods, and inner classes carry state for animation, web loading and show or hide tasks.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.jalnotra.handler.listener.AdEventListener;
import com.jalnotra.handler.listener.AdEventListener2;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.util.AdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class BannerAdView2 extends com.jalnotra.AdSdk implements View.OnTouchListener,
		AdEventListener, AdEventListener2 {
	private ArrayList viewList = null;
	private AdRequest adRequest = null;
	private String adParams = null;
	private String adType;
	/**
	 * Starts at 30 but the constructor sets it to -1.
	 */
	private int interval = 30;
	private int count = 1;
	private boolean preloading;
	/**
	 * The constructor replaces this with the adType argument.
	 */
	private int requestType = 998;
	private boolean showCloseButton = true;
	private boolean loaded = false;
	private boolean started = false;
	private boolean visible = true;
	private boolean expanded = false;
	private String mediaUrl;
	private boolean animating = false;
	private boolean paused = false;
	/**
	 * Set only by initStatics.
	 */
	private static int defaultInterval;
	private String appId;

	static {
		// This runs before initStatics, so defaultInterval only becomes 30 after the fixHelper call
		// returns.
		fixHelper.fixfunc(new int[]{417, 418, 419, 420, 421, 422, 423, 424, 425, 426, 427, 428, 429, 430, 431, 432, 433,
				434, 435, 436, 437});
		initStatics();
	}

	/**
	 * Delegates with an interval of -1, then clears preloading, which the private constructor sets
	 * to true, so a view made here ends with preloading false.
	 */
	public BannerAdView2(Context context, String appId, int adType, int adSize) {
		this(context, appId, adType, adSize, -1);
		preloading = false;
	}

	private BannerAdView2(Context context, String appId, int adType,
			int adSize, int interval) {

		// Field initializers run after this super call and before the lines below, so the
		// assignments here replace values such as requestType 998 and interval 30.
		super(context);
		preloading = true;
		paused = false;
		this.adSize = adSize;

		// adHeight, which both layout params below read, is used only after calcAdSize has been
		// called with adSize already set.
		calcAdSize();
		this.interval = -1;
		// The raw code is kept; createRequest later maps 997, 998 and 996 to ad types 0, 1 and 2.
		requestType = adType;
		this.appId = appId;
		started = true;
		visible = true;
		// viewList's initializer leaves it null, so this normally creates a new list, while an
		// existing list would be kept.
		if (viewList == null) {
			viewList = new ArrayList();
		}
		scheduleRefresh(0);

		RelativeLayout relativelayout = new RelativeLayout(getContext());
		// The width fills the parent and the height is adHeight.
		ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
		// The child layout spans the full width at adHeight, and the view then gives itself
		// matching full-width, adHeight params.
		addView(relativelayout, layoutparams);
		ViewGroup.LayoutParams layoutparams1 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
		setLayoutParams(layoutparams1);
		invalidate();
	}

	/**
	 * Passing false lets each child keep its own interpolator, and translate and alpha share
	 * duration and start offset so movement and fade run together. For example (0, 0, 40, 0, 0f,
	 * 1f, 300, 100) waits 100 ms, then over 300 ms slides up from 40 px below while fading in. If
	 * construction throws, the stack trace is printed and the set is returned as it stands,
	 * possibly null.
	 */
	private static AnimationSet createAnimationSet(int fromX, int toX,
			int fromY, int toY, float fromAlpha, float toAlpha, int duration, int startOffset) {
		AnimationSet animationset = null;
		try {
			animationset = new AnimationSet(false);
			AlphaAnimation alphaanimation = new AlphaAnimation(fromAlpha,
					toAlpha);
			TranslateAnimation translateanimation = new TranslateAnimation(
					fromX, toX, fromY, toY);
			alphaanimation.setStartOffset(startOffset);
			alphaanimation.setDuration(duration);
			translateanimation.setDuration(duration);
			translateanimation.setStartOffset(startOffset);
			animationset.addAnimation(translateanimation);
			animationset.addAnimation(alphaanimation);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return animationset;
	}

	// Builds the query string sent with an ad request.
	private String buildRequestParams(AdRequest request) {
		// Values are appended as they are, with no encoding, so a null getter result appears as
		// the text null; only latitude and longitude were URL-encoded when createRequest filled
		// them.
		return "bi=" + request.getBundleId() + "&an=" + request.getAppName() + "&aid=" + request.getAppId()
				+ "&sv=" + request.getSdkVersion() + "&cv=" + request.getClientVersion()
				+ "&sy=" + request.getSystemType() + "&st=" + request.getSdkType() + "&as=" + request.getAdSize()
				+ "&ac=" + request.getAdCount() + "&tm=" + request.getTestMode()
				+ "&se=" + request.getSequence() + "&ti=" + request.getTime() + "&ud=" + request.getUuid()
				+ "&to=" + request.getToken() + "&re="
				+ request.getResolution() + "&ro=" + request.getOrientation() + "&dt=" + request.getDeviceType()
				+ "&db=" + request.getDeviceBrand() + "&lat=" + request.getLatitude() + "&lon=" + request.getLongitude()
				+ "&nt=" + request.getNetType() + "&src=" + request.getSource() + "&du=" + request.getDuration()
				+ "&gd=" + request.getDensity() + "&ua=" + request.getUserAgent()
				+ "&andid=" + request.getAndroidId() + "&html5=" + request.getHtml5() + "&deny=" + request.getDenyList()
				+ "&blac=" + request.getBlackList() + "&cid="
				+ request.getCid() + "&ov=" + request.getOsVersion() + "&mc=" + request.getMac()
				+ "&av=" + request.getAppVersion() + "&bty="
				+ request.getBatteryLevel();
	}

	// Fills a new ad request with app, device and network details.
	private void createRequest(int type, int height, int width) {
		// Seconds, by integer division; 1,234,567 ms becomes 1234.
		long time = System.currentTimeMillis() / 1000L;
		String[] location = AdUtil.getLocation(getContext());
		// Each call replaces any earlier request held in the field.
		adRequest = new AdRequest();
		adRequest.setAppId(appId);
		adRequest.setSystemType(1);
		adRequest.setSdkType(0);
		adRequest.setHtml5(0);
		adRequest.setDisplayMode(0);
		adRequest.setSdkVersion(AdUtil.SDK_VERSION);
		adRequest.setAppName(AdUtil.getAppName(getContext()));
		adRequest.setPackageName(getContext().getPackageName());
		adRequest.setImei(AdUtil.getImei(getContext()));
		adRequest.setImsi(AdUtil.getImsi(getContext()));
		adRequest.setTimestamp(String.valueOf(time));
		// Any other type value leaves the request's ad type unset.
		if (type == 997) {
			adRequest.setAdType(0);
		} else if (type == 998) {
			adRequest.setAdType(1);
		} else if (type == 996) {
			adRequest.setAdType(2);
		}
		adRequest.setOsVersion(AdUtil.getOsVersion());
		adRequest.setDeviceModel(AdUtil.getDeviceModel());
		adRequest.setApiLevel(27);
		adRequest.setNetworkType(AdUtil.getNetworkType(getContext()));
		adRequest.setOperatorType(AdUtil.getOperatorType(getContext()));
		// Latitude comes from index 0 and longitude from index 1, each URL-encoded; with no
		// location both are empty strings.
		if (location != null) {
			adRequest.setLatitude(URLEncoder.encode(location[0]));
			adRequest.setLongitude(URLEncoder.encode(location[1]));
		} else {
			adRequest.setLatitude("");
			adRequest.setLongitude("");
		}
		adRequest.setSource(0);
		// For adWidth 320 and adHeight 50 the size text is 320x50.
		adRequest.setAdSize(adWidth + "x" + adHeight);
		adRequest.setAdWidth(adWidth);
		adRequest.setAdHeight(adHeight);
		int[] cellInfo = AdUtil.getCellInfo(getContext());
		// Without cell info, lac and cid stay unset.
		if (cellInfo != null) {
			adRequest.setLac("" + cellInfo[0]);
			adRequest.setCid("" + cellInfo[1]);
		}
		int[] screenSize = AdUtil.getScreenSize(getContext(), true);
		// The first and second entries are joined by x.
		adRequest.setResolution(screenSize[0] + "x" + screenSize[1]);
		adRequest.setAndroidId(AdUtil.getAndroidId(getContext()));
		adRequest.setAppVersion(AdUtil.appVersion);
		adRequest.setDeviceType(AdUtil.getDeviceType());
		adRequest.setDensity(AdUtil.getDensity(getContext()));
		adRequest.setTestMode(testMode);
		adRequest.setDeviceBrand(AdUtil.getDeviceBrand());
		adRequest.setMacAddress(AdUtil.getMacAddress(getContext()));
		adRequest.setUserAgent(AdUtil.getUserAgent(getContext()));
		adRequest.setBattery(com.jalnotra.AdSdk.batteryLevel);
		// The token is made last from the filled request, so moving this earlier would give
		// makeToken a request without the later fields.
		adRequest.setRequestToken(com.jalnotra.AdSdk.makeToken(adRequest));
	}

	/**
	 * Adds nothing unless showCloseButton is true. The image is read from a classpath resource,
	 * and the stream is closed once the drawable is built, with a close failure ignored. Touches
	 * on the button go to this view's onTouch, and its side is a third of adHeight, so adHeight 50
	 * gives a 16 px square by integer division.
	 */
	private void addCloseButton(RelativeLayout layout) {
		if (showCloseButton) {
			ImageView view = new ImageView(getContext());
			view.setId(10006);
			InputStream in = getClass().getResourceAsStream("/assets/close_ad_btn.png");
			BitmapDrawable drawable = new BitmapDrawable(in);
			try { if (in != null) in.close(); } catch (IOException e) { }
			view.setClickable(true);
			view.setOnTouchListener(this);
			view.setBackgroundDrawable(drawable);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adHeight / 3, adHeight / 3);
			// At the right edge, centred vertically.
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			layout.addView(view, params);
		}
	}

	// Smaller text for longer labels
	private void adjustTextSize(TextView view, int length) {
		// Sizes are in sp: under 10 characters gives 18, 10 to 14 gives 16, 15 to 20 gives 14 and
		// anything longer 12, so length 12 gives 16. Zero or negative lengths fall in the first
		// branch.
		if (length < 10) {
			view.setTextSize(18.0F);
		} else if (length > 9 && length <= 14) {
			view.setTextSize(16.0F);
		} else if (length > 14 && length <= 20) {
			view.setTextSize(14.0F);
		} else {
			view.setTextSize(12.0F);
		}
	}

	private native View createView(Object object, HashMap hashmap);

	/**
	 * Also run from the static block; it only sets defaultInterval to 30.
	 */
	static void initStatics() {
		defaultInterval = 30;
	}

	private native void scheduleRefresh(int i);

	private native void refresh();

	@Override
	protected final native void handleMessage(Message message);

	@Override
	protected final native void dispatchTouch(MotionEvent motionevent, int i,
			int j, String s1);

	@Override
	protected final native boolean canShow(Object obj);

	@Override
	protected final native boolean isReady(Object obj);

	@Override
	public final native void loadUrl(String s);

	@Override
	public final native WebResourceResponse shouldInterceptRequest(String s);

	public final native void setExpanded(boolean flag);

	@Override
	public final native void onPageLoaded(String s);

	@Override
	public final native void onProgress(int i);

	@Override
	public final native void onError(String s);

	@Override
	public final native void onAdClick(String s);

	@Override
	public final native void onAdClosed(String s);

	@Override
	public final native void onAdDismissed();

	@Override
	protected native void onAttachedToWindow();

	@Override
	protected native void onMeasure(int i, int j);

	@Override
	public native boolean onTouch(View view, MotionEvent motionevent);

	@Override
	protected native void onVisibilityChanged(View view, int i);

	@Override
	protected native void onWindowVisibilityChanged(int i);

	/**
	 * Animation listener tied to the enclosing view, recording it as owner along with the label,
	 * ad id, url and animation type.
	 */
	final class TextAnimListener implements android.view.animation.Animation.AnimationListener
	{

		static {
			fixHelper.fixfunc(new int[]{1616, 1617, 1618});
		}

		@Override
		public final native void onAnimationEnd(Animation animation);

		@Override
		public final native void onAnimationRepeat(Animation animation);

		@Override
		public final native void onAnimationStart(Animation animation);

		private TextView label;
		private String adId;
		private String url;
		private int startOffset;
		private int duration;
		private int repeatCount;
		private int animType;
		private BannerAdView2 owner;
		public TextAnimListener(TextView label, String adId, String url, int type, int offset,
				int duration, int repeat) {
			owner = BannerAdView2.this;
			this.label = label;
			this.adId = adId;
			this.url = url;
			// startOffset, duration and repeatCount start at 0.
			startOffset = 0;
			this.duration = 0;
			repeatCount = 0;
			animType = type;
		}

	}
	/**
	 * Web loading state for one ad: owner and adInfo are set at construction, while url, html,
	 * both web views and the title view start null.
	 */
	final class WebPageLoader{
		private BannerAdView2 owner;
		private AdInfo adInfo;
		private String url;
		private String html;
		private WebView webView;
		private WebView backupWebView;
		private TextView titleView;

		static {
			fixHelper.fixfunc(new int[]{2180, 1});
		}

		public WebPageLoader(AdInfo adInfo) {
			this.owner = BannerAdView2.this;
			this.url = null;
			this.html = null;
			this.webView = null;
			this.backupWebView = null;
			this.titleView = null;
			this.adInfo = adInfo;
		}
		
		public final native void load();
	}

	/**
	 * Runnable that carries the enclosing view and an index for its native run.
	 */
	final class ShowAdTask implements Runnable
	{
		static {
			fixHelper.fixfunc(new int[]{2191, 1});
		}

		@Override
		public final native void run();

		private int index;
		private BannerAdView2 owner;
		public ShowAdTask(int index) {
			owner = BannerAdView2.this;
			this.index = index;
		}
	}

	/**
	 * Runnable that carries the enclosing view and an index for its native run.
	 */
	final class HideAdTask implements Runnable {
		private int index;
		private BannerAdView2 owner;

		static {
			fixHelper.fixfunc(new int[]{1605, 1});
		}

		public HideAdTask(int newIndex) {
			this.owner = BannerAdView2.this;
			index = newIndex;
		}

		@Override
		public final native void run();
	}

}
