// Stand-in for the ad SDK's web page listener (com.jalnotra.web.listener.AdEventListener), which ad.BannerAdView implements.
package com.jalnotra.web.listener;

import android.webkit.WebResourceResponse;

public interface AdEventListener {
    WebResourceResponse interceptRequest(String url);

    void onPageStart(String value);

    void onPageFinish(String value);

    void onLoadError(String value);

    void onScriptEvent(String value);
}
