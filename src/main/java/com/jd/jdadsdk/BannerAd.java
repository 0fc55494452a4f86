/*
 * Banner ad type built on BaseAds with the type string fixed to banner. Response handling,
 * requesting, loading, refresh stop, pause, resume and teardown are all native overrides, and the
 * timer, counter, task and failure fields hold state for them.
 */
package com.jd.jdadsdk;

import android.app.Activity;

import com.ali.fixHelper;

import java.util.Map;
import java.util.Timer;

public class BannerAd extends BaseAds {

	protected Timer refreshTimer;
	protected int count;
	JDAdAsyncTask asyncTask;
	/**
	 * Starts at zero for each new banner.
	 */
	private int failures = 0;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{1981, 1982, 1983, 1984, 1985, 1986, 1987, 1988});
	}

	public BannerAd(Activity activity,  String posId,Map params,boolean cacheable) {
		// The last BaseAds argument is always the literal banner, so callers cannot pick another
		// type.
		super(activity, posId, params, cacheable,"banner");
	}
	
	@Override
	public native void onResponse(Response response);

	@Override
	protected native void initialize();

	@Override
	protected native void loadAd();

	@Override
	protected native void stopRefresh();

	@Override
	protected native void requestAd();

    @Override
    public native void pause();

    @Override
    public native void resume();

    @Override
    protected native void destroy();

}
