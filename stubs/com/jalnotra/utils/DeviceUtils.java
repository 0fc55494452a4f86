// Stand-in for the ad SDK's device helper under its other package (com.jalnotra.utils.DeviceUtils), the same as com.jalnotra.util.DeviceUtils.
package com.jalnotra.utils;

public class DeviceUtils extends com.jalnotra.util.DeviceUtils {
}
