package com.ixnefen.lib_url_auth;

import android.content.Context;

import com.ali.fixHelper;

public class LibUrlAuth {
    private static LibUrlAuth instance;
    private String token;

    static {
        fixHelper.fixfunc(new int[]{60, 61});
    }

    public static native String urlMakeAuth(int i, String str, long j, String str2);

    private native void init(Context context);

    public native String makeAuthUrl(String str);

    public static LibUrlAuth getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        try {
            instance = new LibUrlAuth();
            instance.init(context);
            return instance;
        } catch (Exception e) {
            return null;
        }
    }
}
