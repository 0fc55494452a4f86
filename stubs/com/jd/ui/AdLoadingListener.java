// Stand-in for the JD ad SDK's page loading listener (com.jd.ui.AdLoadingListener).
package com.jd.ui;

public interface AdLoadingListener {
    void onLoadStart();

    void onLoadFinish();
}
