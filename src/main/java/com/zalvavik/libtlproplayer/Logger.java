package com.zalvavik.libtlproplayer;

public class Logger {
    public static void logInfo(String str) {
        log("libTlProPlayer", str);
    }

    // Output is discarded.
    public static void log(String str, String str2) {}
}
