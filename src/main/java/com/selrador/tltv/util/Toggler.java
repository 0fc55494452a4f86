package com.selrador.tltv.util;

/**
 * Held by VideoPlayerView; it has no members.
 */
public class Toggler {
}
