/*
 * logInfo forwards each message to log under one fixed tag.
 */
package com.zalvavik.libtlproplayer;

public class Logger {
    public static void logInfo(String message) {
        log("libTlProPlayer", message);
    }

    // Output is discarded.
    public static void log(String tag, String message) {}
}
