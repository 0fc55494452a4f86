/*
 * Tests AppListAdapter.parseApps and the adapter against a local HttpServer. The server serves a
 * two-item apps.json, an error object, a bare array and, for any other path, {}. The parsed items
 * are then bound in a RecyclerView with a LinearLayoutManager inside an activity, so real row
 * views exist. A long click on a row is checked before and after a listener is set.
 */
package com.selrador.tltv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.selrador.tltv.util.update.UpdateInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// AppListAdapter.parseApps reads the server's app list; the adapter shows it and reports a long click.
@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {

    /**
     * A new server on a free port is made for each test and stopped in tearDown.
     */
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Every path answers 200, so the empty lists below come from parsing the body, not
            // from a failed request.
            byte[] b = (path.equals("/apps.json")
                    ? "{\"items\":[{\"title\":\"One\",\"package\":\"com.one\",\"icon\":\"i1\",\"url\":\"u1\",\"md5\":\"m1\"},"
                    + "{\"title\":\"Two\",\"package\":\"com.two\",\"icon\":\"i2\",\"url\":\"u2\",\"md5\":\"m2\"}]}"
                    : path.equals("/error") ? "{\"error\":\"busy\"}" : path.equals("/array") ? "[\"One\"]" : "{}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void parsesTheListShowsRowsAndReportsLongClick() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.two";
        // Installing only com.two in the shadow package manager is what the true-versus-false
        // checks on the two items rest on.
        shadowOf(app.getPackageManager()).installPackage(installed);

        // Items keep the order of the JSON array, so index 0 is "One".
        ArrayList<UpdateInfo.Item> items = AppListAdapter.parseApps(app, base + "/apps.json");
        assertEquals(2, items.size());
        UpdateInfo.Item one = items.get(0);
        assertEquals("One", one.a());
        assertEquals("com.one", one.b());
        assertEquals("i1", one.d().a());
        assertEquals("u1", one.c().a());
        assertEquals("m1", one.c().b());
        assertFalse(one.e());
        assertTrue(items.get(1).e());
        // A short body gives an empty list.
        assertTrue(AppListAdapter.parseApps(app, base + "/none").isEmpty());
        // So does an answer that is not an object or has no "items" array.
        assertTrue(AppListAdapter.parseApps(app, base + "/error").isEmpty());
        assertTrue(AppListAdapter.parseApps(app, base + "/array").isEmpty());

        AppListAdapter adapter = new AppListAdapter(app, items);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(app);
        // A fixed 400 by 400 size gives the list room to lay out both rows; with no size it would
        // have no children to check.
        root.addView(list, 400, 400);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(root);
        // Idling the main looper runs the layout pass that creates the row views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        AppListAdapter.AppViewHolder row = (AppListAdapter.AppViewHolder) list.getChildViewHolder(list.getChildAt(1));
        assertEquals("Two", row.title.getText().toString());
        // With no listener set, a long click is not taken.
        assertFalse(row.itemView.performLongClick());
        // The array lets the lambda write a result, and -1 marks that the listener was never
        // called.
        int[] longClicked = {-1};
        adapter.a((view, position) -> longClicked[0] = position);
        assertTrue(row.itemView.performLongClick());
        // The second row must report position 1.
        assertEquals(1, longClicked[0]);
    }
}
