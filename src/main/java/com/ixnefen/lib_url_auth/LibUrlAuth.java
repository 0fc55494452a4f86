/*
 * Builds signed URLs through a native library that is loaded when the class initialises. One
 * shared instance, created lazily, stores the package name and passes it to the native signer with
 * each URL.
 */
package com.ixnefen.lib_url_auth;

import android.content.Context;

import com.ali.fixHelper;

public class LibUrlAuth {
    private static LibUrlAuth instance;
    private String token;

    static {
        fixHelper.fixfunc(new int[]{60, 61});
        System.loadLibrary("url_auth");
    }

    public static native String urlMakeAuth(int i, String str, long j, String str2);

    private void init(Context context) {
        token = context.getPackageName();
    }

    // Signs with uid 0 and the current time in seconds.
    public String makeAuthUrl(String url) {
        return urlMakeAuth(0, url, System.currentTimeMillis() / 1000, token);
    }

    /**
     * Later calls return the first instance even for a different context; if construction or init
     * throws, it returns null and leaves the slot empty, so the next call tries again.
     */
    public static LibUrlAuth getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        try {
            instance = new LibUrlAuth();
            instance.init(context);
            return instance;
        } catch (Exception e) {
            instance = null;
            return null;
        }
    }
}
