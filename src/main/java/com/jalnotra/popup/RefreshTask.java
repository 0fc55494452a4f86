/*
 * A Runnable that keeps the BannerAdView given to its constructor for use in run.
 */
package com.jalnotra.popup;

import com.ali.fixHelper;

final class RefreshTask implements Runnable {
	private BannerAdView owner;

	static {
		fixHelper.fixfunc(new int[]{147, 1});
	}

	RefreshTask(BannerAdView owner) {
		this.owner = owner;
	}

	public final native void run();
}
