/*
 * Registers a banner adapter for network type 72 with the adapter registry and holds its banner
 * view, a failure flag and a key. Cleaning, handling and initialisation are native. The static
 * access methods let other code in the package read and set the failure flag and read the key.
 */
package com.galribex.adapters;

import com.ali.fixHelper;
import com.jd.jdadsdk.JDBannerAdView;
import com.galribex.AdapterRegistry;
import com.galribex.manager.AdViewManager;
import com.galribex.util.obj.Ration;

public class JdAdapter extends AdViewAdapter {
    private JDBannerAdView banner;
    private boolean hasFailed;
    private String key;

    static {
        fixHelper.fixfunc(new int[]{1253, 1254, 1255});
    }

    static boolean access$000(JdAdapter adapter) {
        return adapter.hasFailed;
    }

    /**
     * Assigns the flag and returns the value it assigned, so a caller can use the assignment as an
     * expression.
     */
    static boolean access$002(JdAdapter adapter, boolean hasFailed) {
        adapter.hasFailed = hasFailed;
        return hasFailed;
    }

    static String access$100(JdAdapter adapter) {
        return adapter.key;
    }

    private static int networkType() {
        return 72;
    }

    /**
     * Registers under the key "72_banner" only when the class lookup returns without a
     * ClassNotFoundException.
     */
    public static void load(AdapterRegistry registry) {
        try {
            if (Class.forName("") != null) {
                registry.register(networkType() + "_banner", JdAdapter.class);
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
}
