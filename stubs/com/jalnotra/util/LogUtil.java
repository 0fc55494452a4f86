// Stand-in for the ad SDK's logger (com.jalnotra.util.LogUtil): writes to the Android log.
package com.jalnotra.util;

import android.util.Log;

public class LogUtil {
    public static void logInfo(String msg) {
        Log.i("AdSdk", msg);
    }
}
