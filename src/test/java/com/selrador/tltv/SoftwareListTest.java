package com.selrador.tltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrador.tltv.util.update.UpdateChecker;
import com.selrador.tltv.util.update.UpdateInfo;
import com.selrador.tltv.view.SoftwareScrollView;
import com.sun.net.httpserver.HttpServer;
import com.tlmv.R;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// A7 software list and A8 download and install, through SplashActivity and the server's software.json.
@RunWith(RobolectricTestRunner.class)
public class SoftwareListTest {

    // md5 of "APK-BYTES" repeated 2000 times.
    private static final String MD5 = "92709119118ae0ff4c36e9218f2fec76";
    private HttpServer server;
    private String base;
    private String list;
    private SplashActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            byte[] b = p.equals("/software.json") ? list.getBytes("UTF-8")
                    : p.equals("/a.apk") ? "APK-BYTES".repeat(2000).getBytes("UTF-8") : null;
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Bundle meta = new Bundle();
        meta.putString("SERVER_URL", base);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.tlmv").applicationInfo.metaData = meta;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String item(String title, String pkg, String url, String md5) {
        return "{\"title\":\"" + title + "\",\"package\":\"" + pkg + "\",\"icon\":\"\",\"url\":\"" + url
                + "\",\"md5\":\"" + md5 + "\"}";
    }

    private void open(String... items) {
        list = "{\"groups\":[{\"name\":\"Apps\",\"items\":[" + String.join(",", items) + "]}]}";
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateInfo before = UpdateChecker.getInstance().a();
        key(KeyEvent.KEYCODE_MENU);
        waitFor(() -> UpdateChecker.getInstance().a() != before);
        waitFor(() -> rows() == (items.length + 4) / 5);
    }

    private void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets the worker threads run and the main looper take what they posted, at least once.
    private static void waitFor(BooleanSupplier done) {
        int i = 0;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && ++i < 250);
        assertTrue(done.getAsBoolean());
    }

    private SoftwareScrollView grid() {
        return (SoftwareScrollView) activity.findViewById(R.id.application_layout);
    }

    private int rows() {
        return ((ViewGroup) grid().getChildAt(0)).getChildCount();
    }

    private String text(String url, String tag) {
        return ((TextView) grid().findViewWithTag(url).findViewWithTag(tag)).getText().toString();
    }

    @Test
    public void a7MenuShowsTheListKeysMoveBackCloses() {
        open(item("One", "com.one", base + "1.apk", MD5), item("Two", "com.two", base + "2.apk", MD5),
                item("TLTV", "com.tlmv", base + "3.apk", MD5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topview).getVisibility());
        assertEquals("Two", text(base + "2.apk", "app_title_tag"));
        assertEquals("", text(base + "1.apk", "app_install_tag"));
        assertEquals("Installed", text(base + "3.apk", "app_install_tag"));
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        View two = grid().findViewWithTag(base + "2.apk");
        assertTrue(two.hasFocus());
        assertEquals(0xff3366cc, ((ColorDrawable) two.getBackground()).getColor());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, activity.findViewById(R.id.topview).getVisibility());
    }

    @Test
    public void a8OkDownloadsWithProgressChecksAndHandsItToTheInstaller() {
        open(item("One", "com.one", base + "a.apk", MD5));
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(18000, new File(intent.getData().getPath()).length());
        assertEquals("100%", text(base + "a.apk", "app_download_tag"));
    }

    @Test
    public void mismatchingOrFailedDownloadShowsAnErrorAndInstallsNothing() {
        open(item("Bad", "com.bad", base + "a.apk", "0123456789abcdef0123456789abcdef"),
                item("Gone", "com.gone", base + "missing.apk", MD5));
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> "Download failed".equals(text(base + "a.apk", "app_download_tag")));
        assertEquals("Checksum mismatch", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getExternalFilesDir(null), "com.bad.apk").exists());
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> "Download failed".equals(text(base + "missing.apk", "app_download_tag")));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installedItemStartsAndEmptyListShowsNothing() {
        open(item("TLTV", "com.tlmv", base + "a.apk", MD5));
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tlmv", intent.getPackage());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        open();
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(0, rows());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
