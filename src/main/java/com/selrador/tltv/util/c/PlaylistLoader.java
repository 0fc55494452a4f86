package com.selrador.tltv.util.c;

/**
 * Held by VideoPlayerView; no member of it is used yet.
 */
public class PlaylistLoader {
}
