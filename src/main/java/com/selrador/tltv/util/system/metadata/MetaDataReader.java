/*
 * Looks up a string value by name in this app's manifest meta-data.
 */
package com.selrador.tltv.util.system.metadata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ali.fixHelper;

public class MetaDataReader {

    static {
        fixHelper.fixfunc(new int[]{637, 1});
    }
    
    public String a(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Null when the app declares no meta-data, when the name is absent or not a string, or
            // when the package lookup fails.
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

}
