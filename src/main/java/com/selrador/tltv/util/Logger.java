package com.selrador.tltv.util;

import android.util.Log;

/**
 * The app's log; a null message is logged as "null".
 */
public class Logger {

    private static final String TAG = "tltv";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
