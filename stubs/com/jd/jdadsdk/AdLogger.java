// Stand-in for the JD ad SDK's logger (com.jd.jdadsdk.AdLogger): writes to the Android log.
package com.jd.jdadsdk;

import android.util.Log;

public class AdLogger {
    public static void info(String msg) {
        Log.i("JDAdSdk", msg);
    }
}
