/*
 * Interstitial adapter for network type 73, registered under "73_instl", holding an activity, a
 * modal ad view, a received flag and a key. Its lifecycle and display methods are native. The
 * static access methods give other code in the package the key and the inherited ration, set the
 * received flag, and forward failure, receipt and click events to the base adapter's onAdFailed,
 * onAdRecieved and onAdClick.
 */
package com.galribex.screen.interstitial.adapters;

import android.app.Activity;
import android.content.Context;

import com.ali.fixHelper;
import com.jd.jdadsdk.JDModalAdView;
import com.galribex.AdapterRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.util.obj.Ration;

public class JdAdapter extends AdViewAdapter {
    private Activity context;
    /**
     * Starts false; within this class only access$302 changes it.
     */
    private boolean isRecieved = false;
    private JDModalAdView instl;
    private String key;

    static {
        fixHelper.fixfunc(new int[]{1886, 1887, 1888, 1889, 1890});
    }

    static String access$000(JdAdapter adapter) {
        return adapter.key;
    }

    /**
     * access$100, access$400 and access$600 all return the same inherited ration field, so a
     * caller can pair it with the key when it forwards an event.
     */
    static Ration access$100(JdAdapter adapter) {
        return adapter.ration;
    }

    static void access$200(JdAdapter adapter, String key, Ration ration) {
        adapter.onAdFailed(key, ration);
    }

    static boolean access$302(JdAdapter adapter, boolean isRecieved) {
        adapter.isRecieved = isRecieved;
        return isRecieved;
    }

    static Ration access$400(JdAdapter adapter) {
        return adapter.ration;
    }

    static void access$500(JdAdapter adapter, String key, Ration ration) {
        adapter.onAdRecieved(key, ration);
    }

    static Ration access$600(JdAdapter adapter) {
        return adapter.ration;
    }

    static void access$700(JdAdapter adapter, String key, Ration ration) {
        adapter.onAdClick(key, ration);
    }

    private static int networkType() {
        return 73;
    }

    public static void load(AdapterRegistry registry) {
        try {
            if (Class.forName("") != null) {
                registry.register(networkType() + "_instl", JdAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            // SDK class missing: the adapter is not registered.
        }
    }

    @Override
    public native void clean();

    @Override
    public native void handle();

    public native void initAdapter(AdViewManager manager, Ration ration);

    public native void show();

    @Override
    public native void showInstl(Context context);
}
