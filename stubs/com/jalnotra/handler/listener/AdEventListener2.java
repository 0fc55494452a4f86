// Stand-in for the ad SDK's ad event listener (com.jalnotra.handler.listener.AdEventListener2), which BannerAdView2 implements.
package com.jalnotra.handler.listener;

public interface AdEventListener2 {
    void onAdClick(String url);

    void onAdClosed(String url);

    void onAdDismissed();
}
