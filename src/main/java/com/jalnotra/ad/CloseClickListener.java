package com.jalnotra.ad;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the banner that a click on the close control acts on.
 */
final class CloseClickListener implements View.OnClickListener {
	private BannerAdView adView;

	static {
		fixHelper.fixfunc(new int[]{494, 1});
	}

	CloseClickListener(BannerAdView adView) {
		this.adView = adView;
	}

	@Override
	public final native void onClick(View view);
}
