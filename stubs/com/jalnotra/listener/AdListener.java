// Stand-in for the ad SDK's native ad listener (com.jalnotra.listener.AdListener); NativeAdRequester only keeps one.
package com.jalnotra.listener;

public interface AdListener {
}
