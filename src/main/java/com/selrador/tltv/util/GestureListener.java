package com.selrador.tltv.util;

/**
 * The listener that VideoPlayerView is given through a(GestureListener); no member of it is used
 * yet.
 */
public interface GestureListener {
}
