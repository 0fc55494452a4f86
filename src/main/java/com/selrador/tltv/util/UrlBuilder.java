package com.selrador.tltv.util;

/**
 * Held by SplashActivity; it has no members.
 */
public class UrlBuilder {
}
