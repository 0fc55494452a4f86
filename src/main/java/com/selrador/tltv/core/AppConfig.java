package com.selrador.tltv.core;

/**
 * The server's config (SERVER_URL + "config.json"), held by SplashAdView.
 */
public class AppConfig {
    /**
     * File name of the splash image on the server; null for none.
     */
    public String splash;
}
