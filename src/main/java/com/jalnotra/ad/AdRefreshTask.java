/*
 * Holds the banner view passed in at construction for its run method, which is declared native.
 */
package com.jalnotra.ad;

import com.ali.fixHelper;

final class AdRefreshTask
    implements Runnable
{
	private BannerAdView2 owner;

	static {
		fixHelper.fixfunc(new int[]{375, 1});
	}

    AdRefreshTask(BannerAdView2 ownerView)
    {
    	owner = ownerView;
    }
    
    @Override
    public final native void run();
}
