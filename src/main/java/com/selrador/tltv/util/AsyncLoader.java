package com.selrador.tltv.util;

/**
 * Base of the screen views (BaseView).
 */
public class AsyncLoader {

    /**
     * Receives the result of a load as a string, such as the URL or path of what was loaded.
     */
    public interface ResultCallback {
        void a(String result);
    }
}
