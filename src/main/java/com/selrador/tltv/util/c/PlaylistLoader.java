package com.selrador.tltv.util.c;

/**
 * Held by VideoPlayerView; it has no members.
 */
public class PlaylistLoader {
}
