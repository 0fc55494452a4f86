/*
 * A touch listener whose constructor takes a BannerAdView but does not keep it, so onTouch has no
 * view reference.
 */
package com.jalnotra.popup;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

final class EmptyTouchListener implements android.view.View.OnTouchListener {
	static {
		fixHelper.fixfunc(new int[]{150, 1});
	}

	EmptyTouchListener(BannerAdView bannerAdView) {

	}

	public final native boolean onTouch(View v, MotionEvent event);
}
