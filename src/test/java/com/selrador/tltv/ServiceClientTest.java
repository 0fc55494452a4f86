/*
 * Checks ServiceClient's binding flow under Robolectric. The shadow application is told which
 * binder to hand back for this component, the client binds, and the main looper is idled so that
 * the connection callback runs. The client must then be connected, hold the binder, and have sent
 * its handler exactly one message carrying it. A disconnect through the client's connection must
 * clear both the flag and the binder.
 */
package com.selrador.tltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {

    @Test
    public void bindServiceKeepsTheBinderAndTellsTheHandlerUntilDisconnected() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName("com.example.p2p", "com.example.p2p.StreamService");
        Binder binder = new Binder();
        // Registers the binder that the shadow application returns when an intent for this
        // component is bound.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(name), name, binder);
        List<Message> messages = new ArrayList<>();
        ServiceClient client = new ServiceClient(null);
        client.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because the looper recycles the original once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        });

        client.bindService(app, name.getPackageName(), name.getClassName());
        // The connection callback is delivered through the main looper, so it runs only when the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.connected);
        assertSame(binder, client.target);
        assertEquals(1, messages.size());
        assertSame(binder, messages.get(0).obj);

        // Called directly, as the system does when the service's process goes away; the fields are
        // checked right after, with no idle.
        client.connection.onServiceDisconnected(name);
        assertFalse(client.connected);
        assertNull(client.target);
    }
}
