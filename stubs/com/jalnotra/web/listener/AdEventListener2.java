// Stand-in for the ad SDK's second web listener (com.jalnotra.web.listener.AdEventListener2), which ad.BannerAdView implements.
package com.jalnotra.web.listener;

public interface AdEventListener2 {
    void onWebReady();

    void onProgress(int progress);

    void handleUrl(String value);
}
