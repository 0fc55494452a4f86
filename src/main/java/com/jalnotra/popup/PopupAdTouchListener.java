/*
 * A touch listener pairing one PopupAdView with one AdInfo, both fixed at construction, so each
 * instance serves a single ad in a single popup.
 */
package com.jalnotra.popup;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;
import com.jalnotra.obj.AdInfo;

final class PopupAdTouchListener implements android.view.View.OnTouchListener{
	private AdInfo ad;
	private PopupAdView owner;

	static {
		fixHelper.fixfunc(new int[]{14, 1});
	}
	
	PopupAdTouchListener(PopupAdView owner, AdInfo ad){
		this.owner = owner;
		this.ad = ad;
	}
	
    public final native boolean onTouch(View v, MotionEvent event);
}
