/*
 * A JDAdView for modal ads; it keeps a Dialog, an AdWebView, an ImageButton and a RelativeLayout,
 * and the Modal_ constants are size strings. The constructor runs in the same order as the banner
 * view: parent setup, AppContext.init, storing _adSize, then the native initView and
 * rigisterListener. show and hide are public here, which widens JDAdView's protected versions.
 */
package com.jd.jdadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.jd.ui.AdWebView;

import java.util.Map;

public class JDModalAdView extends JDAdView
{

	static
	{
		fixHelper.fixfunc(new int[] { 2753, 2754, 2755, 2756, 2757, 2758, 2759, 2760 });
	}

	public static final String Modal_320_480 = "320x480";
	public static final String Modal_600_500 = "600x500";
	public static final String Modal_640_960 = "640x960";
	private static final int CLOSE_BT_WIDTH = 20;
	private String _adSize;
	private int _width, _height;
	private Dialog _dialog;
	private AdWebView mWebView;
	private ImageButton mImageButton;
	private RelativeLayout mParentLayout;

	/**
	 * Returns whatever mImageButton holds; the field has no initializer, so it is null until
	 * something assigns it.
	 */
	static ImageButton access$0(JDModalAdView view)
	{
		return view.mImageButton;
	}

	private native void initView();

	public JDModalAdView(Activity activity, String adPosId, String adSize)
	{
		super(activity, adPosId);
		// activity must not be null, because getApplication() is called on it before initView
		// runs.
		AppContext.init(activity.getApplication());
		this._adSize = adSize;
		initView();
		rigisterListener();
	}

	@Override
	protected native Map getAdParams();

	public native void loadAds();

	@Override
	protected native void onLoadSuccess(AdMarkupParser parser);

	@Override
	protected native void onLoadFailed(int errorType, String errorDesc);

	private native void rigisterListener();

	@Override
	public native void show();

	@Override
	public native void hide();

}
