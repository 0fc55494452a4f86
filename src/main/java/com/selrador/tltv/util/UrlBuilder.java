package com.selrador.tltv.util;

/**
 * Held by SplashActivity; no member of it is used yet.
 */
public class UrlBuilder {
}
