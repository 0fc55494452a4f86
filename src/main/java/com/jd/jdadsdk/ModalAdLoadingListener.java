/*
 * Loading-start and loading-finish callbacks for one JDModalAdView fixed at construction; both are
 * native. ModalAdClickListener takes an instance of this class as its only constructor argument.
 */
package com.jd.jdadsdk;

import com.ali.fixHelper;
import com.jd.ui.AdLoadingListener;

class ModalAdLoadingListener implements AdLoadingListener {

    final JDModalAdView modalView;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{2181, 2182});
    }

    ModalAdLoadingListener(JDModalAdView modalView) {
        this.modalView = modalView;
    }

    @Override
    public native void onLoadStart();

    @Override
    public native void onLoadFinish();
}
