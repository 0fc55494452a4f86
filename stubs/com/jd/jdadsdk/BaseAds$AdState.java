// Stand-in for the JD ad SDK's ad state enum (com.jd.jdadsdk.BaseAds$AdState), named as BaseAds refers to it.
package com.jd.jdadsdk;

public enum BaseAds$AdState {
    Ads_Start
}
