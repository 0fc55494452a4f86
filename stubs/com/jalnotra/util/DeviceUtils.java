// Stand-in for the ad SDK's device info helper (com.jalnotra.util.DeviceUtils): gives the display and build values, no ids, network or location.
package com.jalnotra.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtils {
    public static final int SDK_TYPE = 0, SDK_VERSION = 0;
    public static int accessCode;
    public static String androidId, appVersion;

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getAndroidId(Context context) {
        return androidId;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getDeviceType(Context context) {
        return 0;
    }

    public static Integer getDeviceType() {
        return 0;
    }

    public static double getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int[] getScreenSize(Context context, boolean real) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static String getNetworkType(Context context) {
        return "";
    }

    public static int getCarrier(Context context) {
        return 0;
    }

    public static int getOperatorType(Context context) {
        return 0;
    }

    public static String getOperator(Context context) {
        return "";
    }

    public static String getIpAddress(Context context) {
        return "";
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getUserAgent(Context context) {
        return "";
    }

    public static String getUuid() {
        return "";
    }

    public static String getToken() {
        return "";
    }

    public static Integer getGd() {
        return 0;
    }

    public static String[] getWifiInfo(Context context) {
        return null;
    }

    public static int[] getCellInfo(Context context) {
        return null;
    }

    public static String[] getLocation(Context context) {
        return null;
    }

    public static Rect createRect(int left, int top, int right, int bottom) {
        return new Rect(left, top, right, bottom);
    }
}
