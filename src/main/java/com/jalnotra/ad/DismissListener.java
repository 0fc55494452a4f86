package com.jalnotra.ad;

import android.app.Activity;

import com.ali.fixHelper;
import com.jalnotra.popup2.FloatingWindow;

/**
 * Holds the banner and the activity it was shown in, for use when the floating window is
 * dismissed.
 */
final class DismissListener implements FloatingWindow.DismissListener {
	private BannerAdView adView;
	private Activity activity;

	static {
		fixHelper.fixfunc(new int[]{325, 1});
	}

	DismissListener(BannerAdView adView,Activity activity) {
		this.adView = adView;
		this.activity=activity;
	}

	@Override
	public final native void onDismiss();
}
