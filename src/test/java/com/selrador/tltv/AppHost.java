/*
 * A loopback HTTP server on a free port serves byte arrays from files by request path and records
 * each path requested, and the app's SERVER_URL metadata points at it. Fake stream timings are
 * registered with ShadowMediaPlayer, so the tests can start SplashActivity and drive it with keys.
 * Helpers report what the newest player is playing and pump the main looper; waitFor also sleeps
 * in real time because loads run on worker threads. Calls go in this order: construct, register
 * channels and media, start, then stop in teardown.
 */
package com.selrador.tltv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// What the app tests share: a local server that SERVER_URL points at, its streams, and the started app.
class AppHost {
    /**
     * Keyed by request path such as "/channels.json"; it is a concurrent map because the server
     * thread reads it while the test thread writes to it.
     */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Each path is recorded once the latch opens, even when the answer is 404, so a test can tell
     * that a request was made.
     */
    final Set<String> asked = ConcurrentHashMap.newKeySet();
    /**
     * Filled by the create listener in creation order; player() reads the last entry.
     */
    final ArrayList<MediaPlayer> players = new ArrayList<>();
    final HttpServer server;
    final String base;
    // The server holds its answers until this is counted down.
    volatile CountDownLatch answer = new CountDownLatch(0);
    ActivityController<SplashActivity> app;
    SplashActivity activity;

    AppHost() throws IOException {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            try {
                // With the default count of 0 this returns at once; a test can swap in a latch of
                // 1 to hold every answer.
                answer.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] b = files.get(ex.getRequestURI().getPath());
            asked.add(ex.getRequestURI().getPath());
            // A missing file gets 404 with length -1, which sends no body; a found file gets 200
            // with its exact length.
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Bundle meta = new Bundle();
        // base ends with a slash, so names such as "config.json" appended to SERVER_URL resolve
        // straight under the server root.
        meta.putString("SERVER_URL", base);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.tlmv").applicationInfo.metaData = meta;
        // Every MediaPlayer created from now on is recorded, including a player made before any
        // stream is chosen.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
    }

    void stop() {
        // The count-down comes first so that a handler waiting in await is released and can finish
        // before the server stops.
        answer.countDown();
        server.stop(0);
    }

    String channel(int num, String name, String category, String... paths) {
        // For example, channel(1, "One", "News", "1a", "1b") gives
        // {"num":1,"name":"One","category":"News","urls":["<base>1a","<base>1b"]}; the join puts
        // base before every later path and the prefix covers the first. Names are inserted raw, so
        // a quote in them breaks the JSON.
        return "{\"num\":" + num + ",\"name\":\"" + name + "\",\"category\":\"" + category + "\",\"urls\":[\""
                + base + String.join("\",\"" + base, paths) + "\"]}";
    }

    void channels(String... channels) {
        // Wraps the entries in the {"channels":[...]} shape that ChannelManager parses, served at
        // /channels.json.
        files.put("/channels.json", ("{\"channels\":[" + String.join(",", channels) + "]}").getBytes());
    }

    // A live stream (duration -1) never ends: an event far ahead keeps it playing.
    void media(String path, int duration, int preparationDelay) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, preparationDelay);
        info.scheduleInfoAtOffset(Integer.MAX_VALUE, MediaPlayer.MEDIA_INFO_UNKNOWN, 0);
        // The key is the full URL, so the path must match exactly the source the app hands the
        // player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + path), info);
    }

    void start() {
        app = Robolectric.buildActivity(SplashActivity.class).setup();
        activity = app.get();
    }

    // The player made last.
    MediaPlayer player() {
        // Null until the first player is created.
        return players.isEmpty() ? null : players.get(players.size() - 1);
    }

    boolean playing(String path) {
        MediaPlayer player = player();
        // The state must be STARTED and the source must match, so a player that is only prepared,
        // or one on another source, counts as not playing.
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                && shadowOf(player).getDataSource().equals(DataSource.toDataSource(base + path));
    }

    void key(int code) {
        // Down, then up, as a remote sends them; the looper is then drained so that work posted by
        // the key runs before the test checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle();
    }

    <T extends View> T view(int id) {
        // The generic return lets callers assign to the view type they expect; a wrong type fails
        // at that assignment.
        return activity.findViewById(id);
    }

    boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void idle() {
        // Runs only the tasks that are already due; delayed tasks need idleFor, which advances the
        // looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // Lets the worker threads run and the main looper take what they posted, at least once.
    void waitFor(BooleanSupplier done) {
        int i = 0;
        // Up to 250 rounds of 20 ms each, about five seconds of real time; the condition is
        // checked after each idle, so results the workers posted are seen before the final
        // assertion.
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        } while (!done.getAsBoolean() && ++i < 250);
        assertTrue(done.getAsBoolean());
    }
}
