package com.jd.jdadsdk;

import com.ali.fixHelper;

import java.util.TimerTask;

/**
 * Bound to one BannerAd. run() executes on the Timer's thread.
 */
class BannerRefreshTask extends TimerTask {
	final BannerAd banner;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2063, 1});
	}

    BannerRefreshTask(BannerAd banner) {
		this.banner = banner;
	}

	@Override
	public native void run();
}
