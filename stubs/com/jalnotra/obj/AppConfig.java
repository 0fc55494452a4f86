// Stand-in for the ad SDK's app config bean (com.jalnotra.obj.AppConfig); the ad code only passes it on.
package com.jalnotra.obj;

public class AppConfig {
}
