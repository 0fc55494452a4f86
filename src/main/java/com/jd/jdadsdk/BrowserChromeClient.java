/*
 * WebChromeClient for a JDAdBrowser that receives page progress and title updates from a WebView;
 * both overrides are native and reach the browser through the final field set in the constructor.
 */
package com.jd.jdadsdk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;

class BrowserChromeClient extends WebChromeClient {

    final JDAdBrowser browser;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{1826, 1827});
    }

    BrowserChromeClient(JDAdBrowser browser) {
        super();
        
        this.browser = browser;
    }

    /**
     * WebView reports progress as an integer from 0 to 100.
     */
    @Override
    public native void onProgressChanged(WebView webView, int progress);

    @Override
    public native void onReceivedTitle(WebView webView, String title);
}
