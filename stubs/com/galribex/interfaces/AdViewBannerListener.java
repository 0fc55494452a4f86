// Stand-in for the AdView mediation SDK's banner listener (com.galribex.interfaces.AdViewBannerListener), which ChannelInfoView implements.
package com.galribex.interfaces;

public interface AdViewBannerListener {
    void onAdClick(String key);

    void onAdClose(String key);

    void onAdDisplay(String key);

    void onAdFailed(String key);

    void onAdReady(String key);
}
