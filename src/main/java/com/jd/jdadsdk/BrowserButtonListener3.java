package com.jd.jdadsdk;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler bound to a single JDAdBrowser, which never changes after construction.
 */
class BrowserButtonListener3 implements View.OnClickListener {
    final JDAdBrowser browser;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{1896, 1});
    }

    BrowserButtonListener3(JDAdBrowser browser) {
        this.browser = browser;
    }

    @Override
    public native void onClick(View v);
}
