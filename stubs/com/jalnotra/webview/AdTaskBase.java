// Stand-in for the ad SDK's touch task base (com.jalnotra.webview.AdTaskBase) that GestureHandler extends; runs no ad.
package com.jalnotra.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.jalnotra.obj.AdConfig;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;

public abstract class AdTaskBase {
    public AdTaskBase(Context context, AdInfo info, AdConfig config, AdRequest request) {
    }

    public static SharedPreferences initPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public abstract void onMotionEvent(MotionEvent event);
}
