package com.selrador.tltv.util;

/**
 * The listener that VideoPlayerView is given through a(GestureListener); it has no members.
 */
public interface GestureListener {
}
