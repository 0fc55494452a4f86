/*
 * Click listener tied to a ModalAdLoadingListener rather than a view, so the modal view is
 * reachable only through that listener's final modalView field; onClick is native.
 */
package com.jd.jdadsdk;

import android.view.View;

import com.ali.fixHelper;

class ModalAdClickListener implements View.OnClickListener {

    final ModalAdLoadingListener listener;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{2192, 1});
    }

    ModalAdClickListener(ModalAdLoadingListener loadingListener) {
        this.listener = loadingListener;
    }

    @Override
    public native void onClick(View arg0);
}
