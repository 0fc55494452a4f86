package com.jalnotra;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.jalnotra.obj.AdInfo;

/**
 * Stores only the dismiss flag and the ad data; the AdSdk argument is not kept.
 */
final class DialogChoiceListener implements DialogInterface.OnClickListener {
	private AdInfo adData;
	private boolean dismissOnClick;

	static {
		fixHelper.fixfunc(new int[]{1092, 1});
	}

	DialogChoiceListener(AdSdk adView, boolean dismissOnClick,
			AdInfo adData) {
		this.dismissOnClick = dismissOnClick;
		this.adData = adData;
	}

	@Override
	public final native void onClick(DialogInterface dialog,
			int which);
}
