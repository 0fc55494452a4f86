// Stand-in for the ad SDK's second web listener (com.jalnotra.webview.listener.AdEventListener2), which SpreadView implements.
package com.jalnotra.webview.listener;

import android.webkit.WebResourceResponse;

public interface AdEventListener2 {
    WebResourceResponse b_5(String url);

    void d(String url);

    void e(String url);

    void f();
}
