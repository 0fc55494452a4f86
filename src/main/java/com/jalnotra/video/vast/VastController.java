/*
 * Holds state for loading VAST items: a pending list, a counter and a started flag, while the
 * listener sits in a static field shared by every controller. Preparing, loading, releasing and
 * per-index handling are native. The static access methods read and replace the list, step the
 * counter, mark the controller started and post ready notifications on the UI thread.
 */
package com.jalnotra.video.vast;

import android.app.Activity;
import android.content.Context;

import com.ali.fixHelper;
import com.jalnotra.util.LogUtil;

import java.util.ArrayList;

public final class VastController {
    public static VastListener listener;
    private ArrayList pendingItems;
    private int pendingCount;
    private boolean started;
    private Context context;

    static {
        fixHelper.fixfunc(new int[]{2844, 2845, 2846, 2847});
    }

    public VastController(Context context, VastListener listener) {
        this.pendingItems = new ArrayList();
        this.pendingCount = 0;
        this.started = false;
        this.context = context;
        // Each new controller replaces the listener seen by all controllers.
        VastController.listener = listener;
    }

    /**
     * Post-increment: a count of 2 returns 2 and leaves 3; access$3000 mirrors this for decrement.
     */
    static int access$2000(VastController controller) {
        return controller.pendingCount++;
    }

    static Context access$2100(VastController controller) {
        return controller.context;
    }

    static ArrayList access$2200(VastController controller) {
        return controller.pendingItems;
    }

    static ArrayList access$2300(VastController controller, ArrayList items) {
        controller.pendingItems = items;
        return items;
    }

    /**
     * Casts the stored context to Activity, so while a listener is set the controller must have
     * been built with an Activity or the cast throws.
     */
    static void access$2400(VastController controller) {
        LogUtil.logInfo("sendReady");
        if (listener != null) {
            ((Activity) controller.context).runOnUiThread(new ReadyNotifier(controller));
        }
    }

    static void access$2500(VastController controller, int index) {
        controller.handleIndex(index);
    }

    static boolean access$2600(VastController controller) {
        return controller.started;
    }

    /**
     * Sets started to true regardless of the argument, and returns true.
     */
    static boolean access$2700(VastController controller, boolean value) {
        controller.started = true;
        return true;
    }

    static int access$2800(VastController controller) {
        return controller.pendingCount;
    }

    /**
     * Same as access$2400 except that it posts a ReadyDispatcher rather than a ReadyNotifier.
     */
    static void access$2900(VastController controller) {
        LogUtil.logInfo("sendReady");
        if (listener != null) {
            ((Activity) controller.context).runOnUiThread(new ReadyDispatcher(controller));
        }
    }

    static int access$3000(VastController controller) {
        return controller.pendingCount--;
    }

    private native void handleIndex(int i);

    public final native void prepare(Context context);

    public final native void load(String str);

    public final native void release();

    public interface VastListener {
         void onStart();

         void onPause();

         void onResume();

         void onStop();

         void onFinish();

         void onProgress(int i);

         int getCurrentIndex();

         boolean isReady();
    }

}
