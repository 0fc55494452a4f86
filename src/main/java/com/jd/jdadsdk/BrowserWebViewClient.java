/*
 * WebViewClient for a JDAdBrowser that handles URL loading decisions, load errors and page
 * completion through native overrides, each able to use the browser held in a final field.
 */
package com.jd.jdadsdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class BrowserWebViewClient extends WebViewClient {

    final JDAdBrowser browser;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{1833, 1834, 1835});
    }

    BrowserWebViewClient(JDAdBrowser browser) {
    	
        this.browser = browser;
    }

    /**
     * Returning true tells WebView the URL was handled here; false lets WebView load it itself.
     */
    @Override
    public native boolean shouldOverrideUrlLoading(WebView webView, String url);

    @Override
	public native void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl);

	@Override
	public native void onPageFinished(WebView view, String url);
}
