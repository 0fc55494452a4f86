package com.selrador.tltv.util;

/**
 * Held by VideoPlayerView; no member of it is used yet.
 */
public class Toggler {
}
