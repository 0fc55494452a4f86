/*
 * An Activity that receives its URL through the "URL_EXTRA" extra and is launched by start. Its
 * lifecycle methods and private a overloads are native. The static access$ methods let other
 * classes in the package read webView and titleView and call the private a overloads.
 */
package com.jd.jdadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;

public class JDAdBrowser extends Activity
{

	static
	{
		fixHelper.fixfunc(new int[] { 659, 660, 661, 662, 663 });
	}

	private BrowserView browserView;
	private WebView webView;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView shareButton;
	private ImageView openButton;
	private TextView titleView;
	private String url;
	private String clickUrl;

	/**
	 * The access$ methods do no checks: a null browser throws NullPointerException when the field
	 * or method is reached.
	 */
	static WebView access$2000(JDAdBrowser browser)
	{
		return browser.webView;
	}

	static TextView access$2100(JDAdBrowser browser)
	{
		return browser.titleView;
	}

	public static void start(Context context, String url)
	{
		// A null context is ignored: no intent is built and nothing is thrown.
		if (context != null)
		{
			Intent intent = new Intent();
			// a new task is needed when not started from an activity
			if (!(context instanceof Activity))
			{
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			intent.putExtra("URL_EXTRA", url);
			// The explicit class target means only this activity can receive the intent, whatever
			// the context is.
			intent.setClass(context, JDAdBrowser.class);
			context.startActivity(intent);
		}
	}

	static void access$2200(JDAdBrowser browser)
	{
		browser.a();
	}

	static void access$2300(JDAdBrowser browser, boolean enabled)
	{
		browser.a(enabled);
	}

	static void access$2400(JDAdBrowser browser, String url)
	{
		browser.a(url);
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	private native void a(String url);

	private native void a(boolean tf);

	private native void a();

}
