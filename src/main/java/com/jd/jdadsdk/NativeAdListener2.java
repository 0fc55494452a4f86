package com.jd.jdadsdk;

import com.ali.fixHelper;

/**
 * AdEventListener bound to one NativeAd. The ad reference is final.
 */
class NativeAdListener2 implements AdEventListener {
	final NativeAd ad;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2117, 2118});
	}

	NativeAdListener2(NativeAd ad) {
		this.ad = ad;
	}

	@Override
	public native void onResponse(Response response);

	@Override
	public native void onError(int errCode, String errMsg);

}
