package com.selrador.tltv;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.ali.fixHelper;
import com.selrador.tltv.util.AppPaths;

/**
 * Adds a timeout, an int buffer and a static initialised flag on top of ServiceBinder.
 */
public class ServiceClient extends ServiceBinder
{

    public long timeoutMs;
    private AppPaths prefs;
    private int buffer[];

    /**
     * Shared by all instances. It is false at class load through initStatics.
     */
    private static boolean sInitialized;

    static
    {
        fixHelper.fixfunc(new int[]{1676, 1677, 1678, 1679, 1680});
        initStatics();
    }

    public ServiceClient(Object target)
    {
        super(target);
        // 16990 ms is just under 17 seconds. The field is public, so callers may change it per
        // instance.
        timeoutMs = 16990L;
        prefs = AppPaths.getInstance();
        // A fixed 256 ints, 1024 bytes, allocated for each instance.
        buffer = new int[256];
    }

    static void initStatics()
    {
        sInitialized = false;
    }

    private native String resolveName(String name);

    private native void connect();

    @Override
    protected native void onBound(ComponentName name, IBinder service);

    public native void bind(Context context);

    public native void bindService(Context context, String packageName, String className);
}
