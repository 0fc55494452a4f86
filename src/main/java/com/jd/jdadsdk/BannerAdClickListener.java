package com.jd.jdadsdk;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler tied to one JDBannerAdView, set once at construction.
 */
class BannerAdClickListener implements View.OnClickListener {

	final JDBannerAdView bannerView;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2046, 1});
	}

	BannerAdClickListener(JDBannerAdView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public native void onClick(View arg0);

}
