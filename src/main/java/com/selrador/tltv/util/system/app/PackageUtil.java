/*
 * Asks the package manager two things: whether a package of a given name is installed, and the
 * version name of this app.
 */
package com.selrador.tltv.util.system.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the package manager: whether a package is installed, and this app's version name.
 */
public class PackageUtil {

    public static boolean getInstallState(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
