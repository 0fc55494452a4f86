package com.selrador.tltv.util.c;

/**
 * Implemented by VideoPlayerView: a message, and a pair of strings answered with an int.
 */
public interface Callback {
    int a(String target, String src);

    void a(String msg);
}
