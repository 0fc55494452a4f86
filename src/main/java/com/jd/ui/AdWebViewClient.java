/*
 * WebViewClient bound to one AdWebView, with native overrides for page completion and for deciding
 * how a URL is loaded.
 */
package com.jd.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class AdWebViewClient extends WebViewClient {
	final AdWebView webView;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{1908, 1909});
	}

	AdWebViewClient(AdWebView webView) {
		super();
		this.webView = webView;
	}

	@Override
	public native void onPageFinished(WebView webView, String url);

	/**
	 * Returning true keeps the URL out of the WebView; false lets the WebView load it.
	 */
	@Override
	public native boolean shouldOverrideUrlLoading(WebView webView, String url);
}
