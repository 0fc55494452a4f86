/*
 * A click listener that keeps the PopupAdView it was built for, so onClick can act on that popup.
 */
package com.jalnotra.popup;

import android.view.View;

import com.ali.fixHelper;

final class PopupClickListener implements android.view.View.OnClickListener{
	private PopupAdView owner;

	static {
		fixHelper.fixfunc(new int[]{3, 1});
	}
	
	PopupClickListener(PopupAdView owner){
		this.owner = owner;
	}

	public final native void onClick(View v);
}
