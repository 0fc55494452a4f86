package com.jalnotra.ad;

import com.ali.fixHelper;
import com.jalnotra.callback.AdLoadCallback;
import com.jalnotra.obj.AdInfo;

/**
 * Holds the banner and the ad data, for use when loading reports its status.
 */
final class AdLoadListener implements AdLoadCallback {
	private BannerAdView adView;
	private AdInfo adData;

	static {
		fixHelper.fixfunc(new int[]{492, 1});
	}

	AdLoadListener(BannerAdView adView, AdInfo adData) {
		this.adView = adView;
		this.adData = adData;
	}

	@Override
	public final native void onLoadFinished(int status);
}
