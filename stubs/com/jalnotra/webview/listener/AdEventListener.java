// Stand-in for the ad SDK's web page listener (com.jalnotra.webview.listener.AdEventListener), which SpreadView implements.
package com.jalnotra.webview.listener;

public interface AdEventListener {
    void a(String url);

    void b(String resultJson);

    void c(String resultJson);

    void c(int errCode);
}
