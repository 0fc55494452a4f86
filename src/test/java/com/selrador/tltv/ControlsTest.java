/*
 * Each test gets a fresh AppHost with three channels in category A: a 60-second on-demand stream
 * and two live streams, all prepared at once. A test starts the app and waits for channel 1's
 * source to reach a player. It then acts through keys, touch events, seek bar callbacks or dialog
 * buttons, and checks view visibility, texts and what the newest player is playing. The splash
 * tests also serve a config and an image, and delay preparation so that the splash is seen before
 * play begins.
 */
package com.selrador.tltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.tlmv.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Seeking, exit, touch, boot and the splash, through SplashActivity and a served list.
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.channels(host.channel(1, "vod", "A", "vod"), host.channel(2, "live", "A", "live"),
                host.channel(3, "news", "A", "news"));
        // A duration of 60000 ms gives vod a length to seek in; -1 marks the live streams, which
        // get no seek bar.
        host.media("vod", 60000, 0);
        host.media("live", -1, 0);
        host.media("news", -1, 0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // Waits until the first channel's stream is handed to a player; the one made at start has none.
    private void start() {
        host.start();
        host.waitFor(() -> shadowOf(host.player()).getDataSource() != null);
    }

    private void touch(int action, long down, long at, float y) {
        // Every event in a gesture shares one down time and has its own event time, so the
        // sequence reads as a single gesture; x stays at 100 and only y moves.
        host.activity.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, 100, y, 0));
        host.idle();
    }

    private void doubleTap() {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            // Two taps 100 ms apart, each held for 50 ms, fall inside the platform's double-tap
            // window.
            touch(MotionEvent.ACTION_DOWN, t, 100 * i, 200);
            touch(MotionEvent.ACTION_UP, t, 100 * i + 50, 200);
        }
        // Two seconds of looper time let the delayed work posted by the taps run before the bars
        // are checked.
        host.idleFor(2);
    }

    /**
     * Four events 30 ms apart move y from fromY through the midpoint to toY; here swipe(300, 100)
     * moved from channel 1 to channel 2, and swipe(100, 300) moved from 2 back to 1.
     */
    private void swipe(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 0, fromY);
        touch(MotionEvent.ACTION_MOVE, t, 30, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, t, 60, toY);
        touch(MotionEvent.ACTION_UP, t, 90, toY);
    }

    @Test
    public void barFollowsTheStreamAndMovingItSeeksALiveStreamHasNone() {
        start();
        assertTrue(host.playing("vod"));
        // Two seconds of looper time advance the shadow player to 2000 ms, shown as progress 2000
        // and the label 0:00:02 / 0:01:00.
        host.idleFor(2);
        assertTrue(host.shown(R.id.back_bar));
        assertEquals("0:00:02 / 0:01:00", host.text(R.id.backtime));
        SeekBar bar = host.view(R.id.seekBar);
        assertEquals(2000, bar.getProgress());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking bracket the progress change, as a drag by the user does; after
        // the stop, the player's position must read 30000.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(30000);
        listener.onStopTrackingTouch(bar);
        host.idle();
        assertEquals(30000, host.player().getCurrentPosition());
        // Channel down goes from channel 1 to channel 2, a live stream, and the seek bar hides
        // because the stream has no length.
        host.key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertTrue(host.playing("live"));
        assertFalse(host.shown(R.id.back_bar));
    }

    @Test
    public void backAsksToExitOkFinishes() {
        start();
        // Six seconds pass first so that Back, with no overlay still showing, opens the exit
        // dialog; with the channel bar up, Back only closes the bar, as the next test shows.
        host.idleFor(6);
        host.key(KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void backWithAnOverlayClosesItAndCancelStays() {
        start();
        assertTrue(host.shown(R.id.channel_bar));
        host.key(KeyEvent.KEYCODE_BACK);
        assertFalse(host.shown(R.id.channel_bar));
        // The first Back created no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        host.key(KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog and leaves the activity and the stream running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.idle();
        assertFalse(dialog.isShowing());
        assertFalse(host.activity.isFinishing());
        assertTrue(host.playing("vod"));
    }

    @Test
    public void doubleTapTogglesFullScreenAndSwipesChangeChannel() {
        start();
        doubleTap();
        // After a double tap both bars are hidden, and the swipes below change channel without
        // showing the channel bar again.
        assertFalse(host.shown(R.id.channel_bar));
        assertFalse(host.shown(R.id.back_bar));
        assertTrue(host.playing("vod"));
        swipe(300, 100);
        assertTrue(host.playing("live"));
        assertFalse(host.shown(R.id.channel_bar));
        swipe(100, 300);
        assertTrue(host.playing("vod"));
        doubleTap();
        assertTrue(host.shown(R.id.channel_bar));
        assertTrue(host.shown(R.id.back_bar));
        // Swiping down from channel 1, the first channel, wraps to channel 3, the last.
        swipe(100, 300);
        assertTrue(host.playing("news"));
    }

    @Test
    public void bootCompletedStartsTheActivityInANewTask() throws Exception {
        // As the system does: the manifest's receiver for the broadcast gets it.
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The receiver is found through the manifest's intent filters, then built by reflection
        // from its class name and called directly; if no receiver is registered, get(0) throws and
        // the test fails.
        ResolveInfo info = app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0);
        ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, boot);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The AND isolates the NEW_TASK bit, which Android requires when an activity is started
        // from a non-activity context such as a receiver's; other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void splashShowsWhileLoadingAndHidesOnPlayOrOk() throws Exception {
        host.files.put("/config.json", "{\"splash\":\"s.png\"}".getBytes());
        host.files.put("/s.png", Files.readAllBytes(Path.of("stubs/server/splash.png")));
        // The config names s.png, served from the stubs folder, and a 3000 ms preparation delay
        // keeps vod from playing so that the splash stays up.
        host.media("vod", 60000, 3000);
        // Two runs on the same host. In the first, preparation finishes and play hides the splash.
        // In the second, OK is pressed before that, which hides the splash without opening the
        // channel list.
        for (int run = 0; run < 2; run++) {
            start();
            // The splash is fetched over the network on a worker thread, so a real-time wait is
            // needed before it shows.
            host.waitFor(() -> host.shown(R.id.splashad));
            assertFalse(host.playing("vod"));
            if (run == 0) {
                host.idleFor(3);
                assertTrue(host.playing("vod"));
            } else {
                host.key(KeyEvent.KEYCODE_DPAD_CENTER);
                assertFalse(host.shown(R.id.channel_list));
            }
            assertFalse(host.shown(R.id.splashad));
        }
    }

    @Test
    public void noConfigNoSplash() throws Exception {
        host.media("vod", 60000, 3000);
        start();
        // With no config file the server answers 404; once the request is seen, 300 ms of real
        // time plus an idle give any late posted work the chance to run before the test checks
        // that the splash stayed hidden.
        host.waitFor(() -> host.asked.contains("/config.json"));
        Thread.sleep(300);
        host.idle();
        assertFalse(host.shown(R.id.splashad));
    }
}
