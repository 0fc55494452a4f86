package com.jd.jdadsdk;

import com.ali.fixHelper;

/**
 * Wraps one BannerRefreshTask, held in the final task field.
 */
class BannerRefreshRunnable implements Runnable {

	final BannerRefreshTask task;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2110, 1});
	}

	BannerRefreshRunnable(BannerRefreshTask task) {
		this.task = task;
	}

	@Override
	public native void run();

}
