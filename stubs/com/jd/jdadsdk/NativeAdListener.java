// Stand-in for the JD ad SDK's native ad listener (com.jd.jdadsdk.NativeAdListener).
package com.jd.jdadsdk;

import java.util.List;

public interface NativeAdListener {
    void onLoadAd(List ads);

    void onLoadFailed(int errorCode);
}
