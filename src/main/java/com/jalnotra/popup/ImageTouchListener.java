/*
 * A touch listener holding the BannerAdView passed to its constructor, so onTouch can act on that
 * view.
 */
package com.jalnotra.popup;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

final class ImageTouchListener implements android.view.View.OnTouchListener {
	private BannerAdView owner;

	static {
		fixHelper.fixfunc(new int[]{137, 1});
	}

	ImageTouchListener(BannerAdView owner) {
		this.owner = owner;
	}

	public final native boolean onTouch(View v, MotionEvent event);
}
