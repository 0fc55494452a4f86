/*
 * A JDAdView for banners; the Banner_ constants are width-by-height size strings such as "320x50".
 * The constructor first runs JDAdView's setup, then AppContext.init with the Application, then
 * stores _adSize. Only after that do the native initView and rigisterListener run, so both see the
 * size already set. loadAds, getView, setClosable and the load callbacks are native.
 */
package com.jd.jdadsdk;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.jd.ui.AdWebView;

import java.util.Map;

public class JDBannerAdView extends JDAdView
{

	static
	{
		fixHelper.fixfunc(new int[] { 2389, 2390, 2391, 2392, 2393, 2394, 2395, 2396, 2397, 2398 });
	}

	public static final String Banner_320_48 = "320x48";
	public static final String Banner_320_50 = "320x50";
	public static final String Banner_480_75 = "480x75";
	public static final String Banner_640_100 = "640x100";
	private static final int CLOSE_BT_WIDTH = 12;
	private String _adSize;
	boolean _closable = true;
	int _width, _height;
	private AdWebView webView;
	private ImageButton imageButton;
	private RelativeLayout mParentLayout;

	private native void initView();

	public JDBannerAdView(Activity activity, String adPosId, String adSize)
	{
		super(activity, adPosId);
		// activity must not be null, because getApplication() is called on it here before any view
		// is built.
		AppContext.init(activity.getApplication());
		this._adSize = adSize;
		initView();
		rigisterListener();
	}

	public native View getView();

	@Override
	protected native Map getAdParams();

	public native void loadAds();

	public native void setClosable(boolean closable);

	private native void rigisterListener();

	@Override
	protected native void onLoadSuccess(AdMarkupParser parser);

	@Override
	protected native void onLoadFailed(int errorType, String errorDesc);

	@Override
	protected native void hide();

	@Override
	protected native void show();

}
