package com.jalnotra.ad;

import android.content.Context;
import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Holds the banner and its context, for use once the dialog is shown.
 */
final class ShowListener implements DialogInterface.OnShowListener{
	private BannerAdView adView;
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{282, 1});
	}

	ShowListener(BannerAdView adView,Context context) {
		this.adView = adView;
		this.context=context;
	}

	@Override
	public final native void onShow(DialogInterface dialog);
}
