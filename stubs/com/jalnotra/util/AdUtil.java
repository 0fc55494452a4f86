// Stand-in for the ad SDK's second device helper (com.jalnotra.util.AdUtil), the same helper as DeviceUtils under another name.
package com.jalnotra.util;

public class AdUtil extends DeviceUtils {
}
