package com.jalnotra;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Pairs a dialog button with the ad view and the action string it applies to.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
	private AdSdk adView;
	private String action;

	static {
		fixHelper.fixfunc(new int[]{1073, 1});
	}

	DialogClickListener(AdSdk adView, String action) {
		this.adView = adView;
		this.action = action;
	}

	@Override
	public final native void onClick(DialogInterface dialog,
			int which);
}
