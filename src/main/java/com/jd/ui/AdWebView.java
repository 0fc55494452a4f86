/*
 * WebView for ad content that switches on JavaScript and then runs native init during
 * construction; a loading listener can be attached afterwards through a native setter.
 */
package com.jd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ali.fixHelper;

public class AdWebView extends WebView {
    private Context context;
    private AdLoadingListener loadingListener;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{469, 470});
    }

    public AdWebView(Context context) {
        this(context, null);
    }

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Runs before init for both constructors, since the one-argument form passes null
        // attributes into this one.
        this.getSettings().setJavaScriptEnabled(true);
        init();
    }

    private native void init();

    public native void setLoadingListener(AdLoadingListener listener);
}
