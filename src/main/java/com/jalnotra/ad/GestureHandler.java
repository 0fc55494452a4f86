package com.jalnotra.ad;

import android.content.Context;
import android.view.MotionEvent;

import com.ali.fixHelper;
import com.jalnotra.obj.AdConfig;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.webview.AdTaskBase;

/**
 * Passes the base ad info, config and request to AdTaskBase. It keeps its own ad data separately;
 * the banner argument is not stored.
 */
final class GestureHandler extends AdTaskBase {
	private AdInfo adData;

	static {
		fixHelper.fixfunc(new int[]{501, 1});
	}

	GestureHandler(BannerAdView adView, Context context, AdInfo baseAdInfo, AdConfig config, AdRequest request, AdInfo adData) {
		super(context, baseAdInfo, config,request);
		this.adData = adData;
	}

	@Override
	public final native void onMotionEvent(MotionEvent event);
}
