package com.jalnotra.ad;

import android.content.Context;
import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Holds the banner and its context, for use when the dialog is cancelled.
 */
final class CancelListener implements DialogInterface.OnCancelListener{
	private BannerAdView adView;
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{275, 1});
	}

	CancelListener(BannerAdView adView,Context context) {
		this.adView = adView;
		this.context=context;
	}

	@Override
	public final native void onCancel(DialogInterface dialog);
}
