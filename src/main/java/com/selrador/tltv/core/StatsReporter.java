package com.selrador.tltv.core;

import android.util.Log;

/**
 * Reports caught errors. No stats service is attached, so a report goes to the log.
 */
public class StatsReporter {

    private static final String TAG = "StatsReporter";

    public static void reportCrashIfAttached(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
