// Stand-in for the ad SDK's VAST ready notice (ReadyDispatcher): runs on the UI thread and tells nothing, as no video ad loads.
package com.jalnotra.video.vast;

final class ReadyDispatcher implements Runnable {
    private VastController controller;

    ReadyDispatcher(VastController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
