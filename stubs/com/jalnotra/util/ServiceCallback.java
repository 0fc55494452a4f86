// Stand-in for the ad SDK's service callback (com.jalnotra.util.ServiceCallback).
package com.jalnotra.util;

public interface ServiceCallback {
    void onComplete();
}
