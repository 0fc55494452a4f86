/*
 * Native-ad adapter for network type 7 that registers under "7_native" and receives the SDK's load
 * and failure callbacks; handling, initialisation, both callbacks and the private list mapping in
 * toNativeInfoList are all native.
 */
package com.galribex.natives.adapter;

import android.app.Activity;

import com.ali.fixHelper;
import com.jd.jdadsdk.NativeAdListener;
import com.galribex.AdapterRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.util.obj.Ration;

import java.util.List;

public class JdAdapter extends AdViewAdapter implements NativeAdListener {
    private Activity activity;
    private String key;

    static {
        fixHelper.fixfunc(new int[]{2819, 2820, 2821, 2822, 2823});
    }

    private native List toNativeInfoList(List list);

    private static int networkType() {
        return 7;
    }

    /**
     * On a ClassNotFoundException the stack trace is printed and nothing is registered, whereas
     * the banner and interstitial adapters stay silent in that case.
     */
    public static void load(AdapterRegistry registry) {
        try {
            if (Class.forName("") != null) {
                registry.register(networkType() + "_native", JdAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public native void handle();

    public native void initAdapter(AdViewManager manager, Ration ration);

    @Override
    public native void onLoadAd(List list);

    @Override
    public native void onLoadFailed(int errorCode);
}
