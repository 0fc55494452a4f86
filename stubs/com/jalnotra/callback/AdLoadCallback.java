// Stand-in for the ad SDK's load callback (com.jalnotra.callback.AdLoadCallback).
package com.jalnotra.callback;

public interface AdLoadCallback {
    void onLoadFinished(int status);
}
