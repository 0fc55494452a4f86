// Stand-in for the ad SDK's touch handler (com.jalnotra.handler.TouchHandler) with the task base that AdTouchTask extends.
package com.jalnotra.handler;

import android.content.Context;
import android.view.MotionEvent;

import com.jalnotra.obj.AdInfo;
import com.jalnotra.obj.AdRequest;
import com.jalnotra.obj.AppConfig;

public class TouchHandler {
    public abstract static class AdTaskBase {
        public AdTaskBase(Context context, AdInfo info, AppConfig config, AdRequest request) {
        }

        public abstract void handleTouch(MotionEvent event);
    }
}
