/*
 * Loading-start and loading-finish callbacks from the ui package's AdLoadingListener, tied to one
 * JDBannerAdView; both callbacks are native.
 */
package com.jd.jdadsdk;

import com.ali.fixHelper;
import com.jd.ui.AdLoadingListener;

class BannerAdLoadingListener implements AdLoadingListener {

    /**
     * Final, so the listener stays bound to the same banner view for its whole life.
     */
    final JDBannerAdView bannerView;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{2052, 2053});
    }

    BannerAdLoadingListener(JDBannerAdView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public native void onLoadStart();

    @Override
    public native void onLoadFinish();
}
