// Stand-in for the ad SDK's media helper (com.jalnotra.webview.permission.MediaHelper); its tasks only keep a reference.
package com.jalnotra.webview.permission;

public class MediaHelper {
}
