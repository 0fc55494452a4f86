/*
 * Base for classes that bind to an Android service. It owns one ServiceConnection: the connect
 * callback hands the binder to the subclass's onBound, and the disconnect callback clears
 * connected and target. handler starts as null, is set through setHandler, and is read by
 * subclasses.
 */
package com.selrador.tltv;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.ali.fixHelper;

public abstract class ServiceBinder
{

    protected Handler handler;

    protected boolean connected;
    protected ServiceConnection connection;
    /**
     * Starts as the object given to the constructor; the disconnect callback sets it to null.
     */
    protected Object target;

    static
    {
        fixHelper.fixfunc(new int[]{1675, 1});
    }

    protected abstract void onBound(ComponentName name, IBinder service);

    public ServiceBinder(Object target)
    {
        handler = null;
        connected = false;
        connection = new ServiceConnection() {

            static {
                fixHelper.fixfunc(new int[]{1071, 1072});
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                onBound(name, service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                connected = false;
                ServiceBinder.this.target = null;
            }

        };
        this.target = target;
    }

    public void setHandler(Handler handler)
    {
        this.handler = handler;
    }
}
