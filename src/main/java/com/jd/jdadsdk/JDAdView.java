package com.jd.jdadsdk;

import android.app.Activity;

import com.ali.fixHelper;

import java.util.Map;
import java.util.UUID;

public class JDAdView extends ConstuctRequest
{

	static
	{
		fixHelper.fixfunc(new int[] { 253, 254, 255, 256, 257, 258, 259, 260 });
	}

	protected AdListener mListener;
	protected BannerAd _ads;

	/**
	 * Each view gets its own random _adId and _requestId, set after super() so the parent
	 * constructor cannot overwrite them.
	 */
	public JDAdView(Activity activity, String adPosId)
	{
		super(activity, adPosId);
		_adId = UUID.randomUUID().toString();
		_requestId = UUID.randomUUID().toString();
	}

	protected native BannerAd createAds(String adPosId, Map params,
			boolean refreshable);

	public native void destroy();

	public native void setAdListener(AdListener listener);

	protected native void onLoadSuccess(AdMarkupParser parser);

	protected native void onLoadFailed(final int errorType,
			final String errorDesc);

	protected native void onCloseBtnClicked();

	// show / close view;
	protected native void show();

	protected native void hide();

}
