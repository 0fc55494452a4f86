// Stand-in for the ad SDK's ad data bean (com.jalnotra.obj.AdInfo): keeps each value set and returns it.
package com.jalnotra.obj;

public class AdInfo {
    private String adId, adContent, clickArea;
    private Integer width, height;
    private NativeAdBean nativeAdBean;

    public String getAdId() { return adId; }
    public String getAdContent() { return adContent; }
    public String getClickArea() { return clickArea; }
    public Integer getWidth() { return width; }
    public void setWidth(Integer width) { this.width = width; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer height) { this.height = height; }
    public void setNativeAdBean(NativeAdBean nativeAdBean) { this.nativeAdBean = nativeAdBean; }
}
