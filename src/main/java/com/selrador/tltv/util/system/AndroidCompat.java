/*
 * Static helpers that compare the running SDK level with fixed Android releases and expose build
 * fields, all read from android.os.Build at call time.
 */
package com.selrador.tltv.util.system;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class AndroidCompat {

    public static boolean isHoneycombOrLater() {
        return getSdkInt() >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isJellyBeanOrLater() {
        return getSdkInt() >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isJellyBeanMr1OrLater() {
        return getSdkInt() >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isLollipopOrLater() {
        return getSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrLater() {
        return getSdkInt() >= android.os.Build.VERSION_CODES.M;
    }

    /**
     * Every isXOrLater check goes through here, so each compares against the same value.
     */
    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getProduct() {
        return android.os.Build.PRODUCT;
    }
    
    /**
     * From Marshmallow on, ContextCompat.getColor resolves the colour with the context's theme;
     * older levels fall back to Resources.getColor, which takes no theme.
     */
    public static final int getColorCompat(Context context, int colorId) {
    	if (isMarshmallowOrLater()) {
    		return ContextCompat.getColor(context, colorId);
    	} else {
    		return context.getResources().getColor(colorId);
    	}
    }
}
