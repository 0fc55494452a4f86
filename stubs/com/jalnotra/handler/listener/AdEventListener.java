// Stand-in for the ad SDK's web page listener (com.jalnotra.handler.listener.AdEventListener), which BannerAdView2 implements.
package com.jalnotra.handler.listener;

import android.webkit.WebResourceResponse;

public interface AdEventListener {
    void loadUrl(String url);

    WebResourceResponse shouldInterceptRequest(String url);

    void onPageLoaded(String url);

    void onProgress(int progress);

    void onError(String error);
}
