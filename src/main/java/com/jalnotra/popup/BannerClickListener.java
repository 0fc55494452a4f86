/*
 * A click listener that keeps the BannerAdView it was built for; that view creates one in a field
 * initializer.
 */
package com.jalnotra.popup;

import android.view.View;

import com.ali.fixHelper;

final class BannerClickListener implements android.view.View.OnClickListener{
	private BannerAdView owner;

	static {
		fixHelper.fixfunc(new int[]{171, 1});
	}
	
	BannerClickListener(BannerAdView owner){
		this.owner = owner;
	}

	public final native void onClick(View v);
}
