/*
 * Binds to an Android service named by package and class through the connection its ServiceBinder
 * base owns. When the system connects, onBound stores the binder as target, marks the client
 * connected and passes the binder to the handler if one was set. bind, connect and resolveName are
 * native.
 */
package com.selrador.tltv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ali.fixHelper;
import com.selrador.tltv.util.AppPaths;

public class ServiceClient extends ServiceBinder
{

    public long timeoutMs;
    private AppPaths paths;
    private int[] buffer;

    private static boolean sInitialized;

    static
    {
        fixHelper.fixfunc(new int[]{1676, 1677, 1678, 1679, 1680});
        initStatics();
    }

    public ServiceClient(Object target)
    {
        super(target);
        // Public, starting at 16990 ms.
        timeoutMs = 16990L;
        paths = AppPaths.getInstance();
        buffer = new int[256];
    }

    static void initStatics()
    {
        // Called from the static block, so sInitialized is false whenever the class is loaded.
        sInitialized = false;
    }

    private native String resolveName(String name);

    private native void connect();

    /**
     * Keeps the binder as the target, marks the client connected and hands the binder to the
     * handler as message 0.
     */
    @Override
    protected void onBound(ComponentName name, IBinder service)
    {
        target = service;
        connected = true;
        // Without setHandler the binder is only stored and no message is sent.
        if (handler != null)
        {
            handler.sendMessage(handler.obtainMessage(0, service));
        }
    }

    public native void bind(Context context);

    public void bindService(Context context, String packageName, String className)
    {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        // BIND_AUTO_CREATE creates the service if it is not running. The boolean that bindService
        // returns is ignored, so success shows only as a later onServiceConnected, which calls
        // onBound.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
