package com.selrador.tltv.util.system.metadata;

import android.content.Context;

import com.ali.fixHelper;

/**
 * Has no fields, so an instance carries no state between calls.
 */
public class MetaDataReader {

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{637, 1});
    }
    
    public native String a(Context context, String name);

}
