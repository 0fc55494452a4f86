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
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tlmv.R;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// A6 seeking, A9 exit, A10 touch, A11 boot and A12 splash, through SplashActivity and a served list.
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> asked = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private String base;
    private MediaPlayer player;
    private SplashActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] b = files.get(ex.getRequestURI().getPath());
            asked.add(ex.getRequestURI().getPath());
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
        files.put("/channels.json", ("{\"channels\":[" + channel(1, "vod") + "," + channel(2, "live") + ","
                + channel(3, "news") + "]}").getBytes());
        media("vod", 60000, 0);
        media("live", -1, 0);
        media("news", -1, 0);
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String channel(int num, String path) {
        return "{\"num\":" + num + ",\"name\":\"" + path + "\",\"category\":\"A\",\"urls\":[\"" + base + path + "\"]}";
    }

    // A live stream (no duration) never ends: an event far ahead keeps it playing.
    private void media(String path, int duration, int preparationDelay) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, preparationDelay);
        info.scheduleEventAtOffset(Integer.MAX_VALUE, (mp, smp) -> { });
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + path), info);
    }

    private void start() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> player != null);
    }

    private boolean playing(String path) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                && shadowOf(player).getDataSource().equals(DataSource.toDataSource(base + path));
    }

    private void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, long down, long at, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void doubleTap() {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            touch(MotionEvent.ACTION_DOWN, t, 100 * i, 200);
            touch(MotionEvent.ACTION_UP, t, 100 * i + 50, 200);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void swipe(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 0, fromY);
        touch(MotionEvent.ACTION_MOVE, t, 30, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, t, 60, toY);
        touch(MotionEvent.ACTION_UP, t, 90, toY);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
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

    @Test
    public void a6BarFollowsTheStreamAndMovingItSeeksALiveStreamHasNone() {
        start();
        assertTrue(playing("vod"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(R.id.back_bar));
        assertEquals("0:00:02 / 0:01:00", ((TextView) activity.findViewById(R.id.backtime)).getText().toString());
        SeekBar bar = activity.findViewById(R.id.seekBar);
        assertEquals(2000, bar.getProgress());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(30000);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition());
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertTrue(playing("live"));
        assertFalse(shown(R.id.back_bar));
    }

    @Test
    public void a9BackAsksToExitOkFinishes() {
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        key(KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAnOverlayClosesItAndCancelStays() {
        start();
        assertTrue(shown(R.id.channel_bar));
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(shown(R.id.channel_bar));
        assertEquals(null, ShadowDialog.getLatestDialog());
        key(KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(playing("vod"));
    }

    @Test
    public void a10DoubleTapTogglesFullScreenAndSwipesChangeChannel() {
        start();
        doubleTap();
        assertFalse(shown(R.id.channel_bar));
        assertFalse(shown(R.id.back_bar));
        assertTrue(playing("vod"));
        doubleTap();
        assertTrue(shown(R.id.channel_bar));
        assertTrue(shown(R.id.back_bar));
        swipe(300, 100);
        assertTrue(playing("live"));
        swipe(100, 300);
        assertTrue(playing("vod"));
        swipe(100, 300);
        assertTrue(playing("news"));
    }

    @Test
    public void a11BootCompletedStartsTheActivityInANewTask() throws Exception {
        // As the system does: the manifest's receiver for the broadcast gets it.
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        ResolveInfo info = app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0);
        ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, boot);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void a12SplashShowsWhileLoadingAndHidesOnPlayOrOk() throws Exception {
        files.put("/config.json", "{\"splash\":\"s.png\"}".getBytes());
        files.put("/s.png", Files.readAllBytes(Path.of("stubs/server/splash.png")));
        media("vod", 60000, 3000);
        for (int run = 0; run < 2; run++) {
            start();
            waitFor(() -> shown(R.id.splashad));
            assertFalse(playing("vod"));
            if (run == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertTrue(playing("vod"));
            } else {
                key(KeyEvent.KEYCODE_DPAD_CENTER);
                assertFalse(shown(R.id.channel_list));
            }
            assertFalse(shown(R.id.splashad));
        }
    }

    @Test
    public void noConfigNoSplash() throws Exception {
        media("vod", 60000, 3000);
        start();
        waitFor(() -> asked.contains("/config.json"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(R.id.splashad));
    }
}
