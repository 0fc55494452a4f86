package com.jd.jdadsdk;

import com.ali.fixHelper;

/**
 * 事件监听器
 */
class JDAdViewListener implements AdEventListener {

    /**
     * The view this listener reports to, fixed at construction, so each JDAdView gets its own
     * listener.
     */
    final JDAdView view;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{1966, 1967});
    }

    JDAdViewListener(JDAdView view) {
        this.view = view;
    }

    @Override
    public native void onResponse(Response response);

    @Override
    public native void onError(int errCode, String errMsg);
}
