package com.jalnotra.ad;

import android.content.Context;
import android.view.MotionEvent;

import com.ali.fixHelper;
import com.jalnotra.handler.TouchHandler.AdTaskBase;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.obj.AppConfig;

final class AdTouchTask extends AdTaskBase
{
	private AdInfo adInfo;

	static {
		fixHelper.fixfunc(new int[]{385, 1});
	}

	/**
	 * The owner argument is not kept. info goes to the base class, while adData is held
	 * separately as adInfo.
	 */
	AdTouchTask(BannerAdView2 owner, Context context, AdInfo info, AppConfig appConfig, AdRequest adRequest, AdInfo adData){
		super(context, info, appConfig, adRequest);
		adInfo = adData;
	}

	@Override
	public final native void handleTouch(MotionEvent motionevent);
}
