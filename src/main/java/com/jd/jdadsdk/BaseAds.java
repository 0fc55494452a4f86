/*
 * Shared state for an ad request: the Activity, position id, ad type, listener, state, image
 * bytes, params map, timeout and cache flag. Most of these fields are protected so subclasses read
 * them directly. The constructor stores its arguments and then runs three native steps. Every
 * other method, including pause, resume and destroy, is native and has no Java body.
 */
package com.jd.jdadsdk;

import android.app.Activity;

import com.ali.fixHelper;

import java.util.Map;

public class BaseAds
{

	/**
	 * Runs once when the class is initialized, before any BaseAds is constructed, and passes a
	 * fixed list of ids to fixHelper.fixfunc.
	 */
	static
	{
		fixHelper.fixfunc(new int[] { 770, 771, 772, 773, 774, 775, 776, 777, 778, 779, 780, 781, 782, 783 });
	}

	protected native void a(Map paramsMap);
	/**
	 * The "banner" default never survives construction, because the only constructor assigns the
	 * adType argument here, even if that argument is null.
	 */
	private String adType = "banner";
	// Listener and notification;
	protected AdEventListener listener;
	// Activity
	protected Activity activity;
	protected String posId;
	protected BaseAds$AdState state;
	protected byte[] imageData;
	protected int timeout;
	protected Map params;
	protected boolean cacheable;

	/**
	 * cacheable, posId, timeout (20000), activity, state (Ads_Start) and adType are set before
	 * a(paramsMap), g() and a() run, so those calls see them already filled.
	 */
	public BaseAds(Activity activity, String adPositionId, Map paramsMap,
			boolean cache, String adType)
	{
		this.cacheable = cache;
		this.posId = adPositionId;
		this.timeout = 20000;
		this.activity = activity;
		this.state = BaseAds$AdState.Ads_Start;
		this.adType = adType;
		a(paramsMap);
		g();
		a();
	}

	protected native void g();

	protected native void a();

	public native void e();

	public native void b(Map newParams);

	protected native void b();

	public native void a(Response response);

	protected native void c();

	protected native void d();

	public native void f();

	public native byte[] j();

	public native void a(AdEventListener listener);

	public native String h();

	public native Map i();

	// Overridden by BannerAd and CustomTypeAd.
	public native void onResponse(Response response);
	protected native void initialize();
	protected native void loadAd();
	protected native void stopRefresh();
	protected native void requestAd();
	public native void pause();
	public native void resume();
	protected native void destroy();
}
