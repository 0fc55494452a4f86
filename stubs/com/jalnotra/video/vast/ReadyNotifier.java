// Stand-in for the ad SDK's VAST ready notice (ReadyNotifier): runs on the UI thread and tells nothing, as no video ad loads.
package com.jalnotra.video.vast;

final class ReadyNotifier implements Runnable {
    private VastController controller;

    ReadyNotifier(VastController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
