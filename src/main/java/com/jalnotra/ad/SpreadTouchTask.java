/*
 * Task built for a splash ad's click handling. It passes the context, ad info, config and request
 * to the base task, keeps the SpreadView in a field, and handles each touch event through
 * a(MotionEvent).
 */
package com.jalnotra.ad;

import android.content.Context;
import android.view.MotionEvent;

import com.ali.fixHelper;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdConfig;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.webview.AdBaseTask;

final class SpreadTouchTask extends AdBaseTask.AdTaskBase {
	private SpreadView spread = null;

	static {
		fixHelper.fixfunc(new int[]{404, 1});
	}
	
	/**
	 * 开屏广告的点击处理
	 * @param context
	 * @param aInfo
	 * @param config
	 * @param request
	 * @param spread
	 */
	SpreadTouchTask(SpreadView.SpreadHandler handler, Context context, AdInfo aInfo, 
			AdConfig config, AdRequest request, SpreadView spread) {
		super(context, aInfo, config, request);
		this.spread = spread;
	}
	@Override
	public final native void a(MotionEvent event);
}
