/*
 * Ad whose type string comes from the caller and is passed straight to BaseAds, unlike the banner
 * class that fixes it; response handling, initialization and loading are native.
 */
package com.jd.jdadsdk;

import android.app.Activity;

import com.ali.fixHelper;

import java.util.Map;

public class CustomTypeAd extends BaseAds {
	private int count = 0;
	private JDAdAsyncTask asyncTask;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2175, 2176, 2177});
	}
	
	/**
	 * adType is not checked here, so a null or empty value reaches BaseAds unchanged.
	 */
	public CustomTypeAd(Activity activity,  String posId,Map params,boolean cacheable,String adType) {
		super(activity, posId, params, cacheable,adType);
	}
	
	@Override
	public native void onResponse(Response response);

	@Override
	protected native void initialize();

	@Override
	protected native void loadAd();
}
