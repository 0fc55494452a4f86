/*
 * Extends ConstuctRequest with a NativeAdListener and the native loadAd(offset, limit); access$0
 * lets other classes get the listener.
 */
package com.jd.jdadsdk;

import android.app.Activity;

import com.ali.fixHelper;

public class NativeAd extends ConstuctRequest
{

	static
	{
		fixHelper.fixfunc(new int[] { 315, 1 });
	}

	private CustomTypeAd mNativeAdControl;
	private NativeAdListener mListener;
	/**
	 * This private field hides ConstuctRequest's protected mActivity; the constructor sets both to
	 * the same activity, once through super and once below.
	 */
	private Activity mActivity;
	private String mPosId;

	static NativeAdListener access$0(NativeAd ad)
	{
		return ad.mListener;
	}

	public NativeAd(Activity activity, String adPosId,
			NativeAdListener listener)
	{
		super(activity, adPosId);
		this.mActivity = activity;
		this.mPosId = adPosId;
		this.mListener = listener;
	}

	public native void loadAd(int offset, int limit);
}
