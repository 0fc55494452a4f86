package com.selrador.tltv.core;

/**
 * Held by SplashAdView; no member of it is used yet.
 */
public class AppConfig {
}
