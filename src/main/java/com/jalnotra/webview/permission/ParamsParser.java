/*
 * Turns a URL string into a Map through its native parse method. The class holds no state.
 */
package com.jalnotra.webview.permission;

import com.ali.fixHelper;

import java.util.Map;

final public class ParamsParser {

    static {
        fixHelper.fixfunc(new int[]{439, 1});
    }

    public ParamsParser() {

    }

    public native final Map parse(String url);
}
