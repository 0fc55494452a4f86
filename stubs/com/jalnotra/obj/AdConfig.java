// Stand-in for the ad SDK's ad config bean (com.jalnotra.obj.AdConfig); the ad code only passes it on.
package com.jalnotra.obj;

public class AdConfig {
}
