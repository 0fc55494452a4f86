// Stand-in for the JD ad SDK's request event listener (com.jd.jdadsdk.AdEventListener).
package com.jd.jdadsdk;

public interface AdEventListener {
    void onResponse(Response response);

    void onError(int errCode, String errMsg);
}
