package com.selrador.tltv.util;

/**
 * The one app-wide instance that ServiceClient keeps as its prefs.
 */
public class AppPaths {
    private static AppPaths instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static AppPaths getInstance() {
        if (instance == null) {
            instance = new AppPaths();
        }
        return instance;
    }
}
