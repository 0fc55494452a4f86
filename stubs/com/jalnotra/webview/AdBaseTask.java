// Stand-in for the ad SDK's web ad task (com.jalnotra.webview.AdBaseTask) with its callbacks and touch task base; runs no ad.
package com.jalnotra.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.jalnotra.obj.AdConfig;
import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;

public class AdBaseTask {
    public interface ActionCallback {
    }

    public interface PageListener {
    }

    public abstract static class AdTaskBase {
        public AdTaskBase(Context context, AdInfo info, AdConfig config, AdRequest request) {
        }

        public static SharedPreferences getSharedPreferences(Context context, String name) {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public abstract void a(MotionEvent event);
    }
}
