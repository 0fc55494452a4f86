// Stand-in for the ad SDK's report sender (com.jalnotra.util.ReportTask): keeps the report and sends nothing.
package com.jalnotra.util;

public class ReportTask implements Runnable {
    private String params, url;
    private boolean post;

    public ReportTask(String params, String url, boolean post) {
        this.params = params;
        this.url = url;
        this.post = post;
    }

    @Override
    public void run() {
    }
}
