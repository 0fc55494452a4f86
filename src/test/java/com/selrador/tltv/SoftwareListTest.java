/*
 * Drives the app's software menu from end to end against the AppHost. Each test puts a
 * software.json with one "Apps" group on the host and opens the menu with the MENU key. It then
 * presses keys and checks the grid, the toasts and the intents the activity starts. The helpers
 * share the host field: open() fills and starts it, and grid(), rows() and text() read the menu's
 * views. Each item's view is found by its download URL as tag. Downloads come from the same host,
 * which serves the a.apk bytes that the MD5 constant is taken over.
 */
package com.selrador.tltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrador.tltv.util.update.UpdateChecker;
import com.selrador.tltv.util.update.UpdateInfo;
import com.selrador.tltv.view.SoftwareScrollView;
import com.tlmv.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Software list, and download and install, through SplashActivity and the server's software.json.
@RunWith(RobolectricTestRunner.class)
public class SoftwareListTest {

    // md5 of "APK-BYTES" repeated 2000 times.
    private static final String MD5 = "92709119118ae0ff4c36e9218f2fec76";
    /**
     * A new host is made for each test in setUp and stopped in tearDown, so files put on it never
     * carry over between tests.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // 9 bytes repeated 2000 times makes 18000 bytes, the length the download test expects of
        // the file handed to the installer.
        host.files.put("/a.apk", "APK-BYTES".repeat(2000).getBytes());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The url is host.base plus the file name, the same string text() and the tests use as a view
     * tag to find that item's row.
     */
    private String item(String title, String pkg, String file, String md5) {
        return "{\"title\":\"" + title + "\",\"package\":\"" + pkg + "\",\"icon\":\"\",\"url\":\""
                + host.base + file + "\",\"md5\":\"" + md5 + "\"}";
    }

    /**
     * The list is stored before start() so the first request already finds it, and the value read
     * before MENU lets the wait tell when a new one has arrived.
     */
    private void open(String... items) {
        host.files.put("/software.json",
                ("{\"groups\":[{\"name\":\"Apps\",\"items\":[" + String.join(",", items) + "]}]}").getBytes());
        host.start();
        UpdateInfo before = UpdateChecker.getInstance().a();
        host.key(KeyEvent.KEYCODE_MENU);
        host.waitFor(() -> UpdateChecker.getInstance().a() != before);
        // The grid is expected to hold five items per row, rounded up: three items give (3 + 4) /
        // 5 = 1 row, and no items give (0 + 4) / 5 = 0.
        host.waitFor(() -> rows() == (items.length + 4) / 5);
    }

    private SoftwareScrollView grid() {
        return host.view(R.id.application_layout);
    }

    /**
     * Rows are the children of the scroll view's first child, not of the scroll view itself.
     */
    private int rows() {
        return ((ViewGroup) grid().getChildAt(0)).getChildCount();
    }

    /**
     * Looks up the item's view by its URL tag, then the child inside it that carries the given
     * tag.
     */
    private String text(String file, String tag) {
        return ((TextView) grid().findViewWithTag(host.base + file).findViewWithTag(tag)).getText().toString();
    }

    @Test
    public void menuShowsTheListKeysMoveBackCloses() {
        // Only the third item uses com.tlmv, the package of the app's R class, and it alone is
        // expected to read Installed; the others show an empty install text.
        open(item("One", "com.one", "1.apk", MD5), item("Two", "com.two", "2.apk", MD5),
                item("TLTV", "com.tlmv", "3.apk", MD5));
        assertEquals(View.VISIBLE, host.view(R.id.topview).getVisibility());
        assertEquals("Two", text("2.apk", "app_title_tag"));
        assertEquals("", text("1.apk", "app_install_tag"));
        assertEquals("Installed", text("3.apk", "app_install_tag"));
        // Focus starts on the first item, so one press right lands on the second, whose background
        // must turn the opaque 0xff3366cc.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        View two = grid().findViewWithTag(host.base + "2.apk");
        assertTrue(two.hasFocus());
        assertEquals(0xff3366cc, ((ColorDrawable) two.getBackground()).getColor());
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, host.view(R.id.topview).getVisibility());
    }

    @Test
    public void okDownloadsWithProgressChecksAndHandsItToTheInstaller() {
        // b.apk gets the same bytes, so the one MD5 matches both downloads.
        host.files.put("/b.apk", host.files.get("/a.apk"));
        open(item("One", "com.one", "a.apk", MD5), item("Two", "com.two", "b.apk", MD5));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        host.waitFor(() -> shadowOf(host.activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // 18000 bytes means the whole of a.apk reached the file given to the installer.
        assertEquals(18000, new File(intent.getData().getPath()).length());
        assertEquals("100%", text("a.apk", "app_download_tag"));
        // Once a download has ended, the next item can download too.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        host.waitFor(() -> shadowOf(host.activity).peekNextStartedActivity() != null);
        // The saved file is named after the item's package, here com.two.apk.
        assertTrue(shadowOf(host.activity).getNextStartedActivity().getData().getPath().endsWith("com.two.apk"));
    }

    @Test
    public void mismatchingOrFailedDownloadShowsAnErrorAndInstallsNothing() {
        // The first item's MD5 cannot match a.apk, and the second points to a file the host does
        // not have, giving one failure of each kind.
        open(item("Bad", "com.bad", "a.apk", "0123456789abcdef0123456789abcdef"),
                item("Gone", "com.gone", "missing.apk", MD5));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        host.waitFor(() -> "Download failed".equals(text("a.apk", "app_download_tag")));
        assertEquals("Checksum mismatch", ShadowToast.getTextOfLatestToast());
        // After a checksum mismatch, the file named after the package must not stay in the
        // external files folder.
        assertFalse(new File(host.activity.getExternalFilesDir(null), "com.bad.apk").exists());
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        host.waitFor(() -> "Download failed".equals(text("missing.apk", "app_download_tag")));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.activity).getNextStartedActivity());
    }

    @Test
    public void installedItemStartsAndEmptyListShowsNothing() {
        // The installed item is opened with ACTION_MAIN for its package instead of being
        // downloaded.
        open(item("TLTV", "com.tlmv", "a.apk", MD5));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("com.tlmv", intent.getPackage());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        // With no items the grid has no rows, and the centre key then starts nothing.
        open();
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(0, rows());
        assertNull(shadowOf(host.activity).getNextStartedActivity());
    }
}
