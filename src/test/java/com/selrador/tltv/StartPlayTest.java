package com.selrador.tltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tlmv.R;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

// A1 start and play, A2 channel up and down, and the start with no channel list.
@RunWith(RobolectricTestRunner.class)
public class StartPlayTest {
    private final ArrayList<MediaPlayer> players = new ArrayList<>();
    private volatile CountDownLatch answer = new CountDownLatch(1);
    private HttpServer server;
    private String base;
    private String list;
    private ActivityController<SplashActivity> app;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/channels.json", ex -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] b = list.getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Bundle meta = new Bundle();
        meta.putString("SERVER_URL", base);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.tlmv").applicationInfo.metaData = meta;
        list = "{\"channels\":[" + channel(1, "One") + "," + channel(2, "Two") + "," + channel(3, "Three") + "]}";
        for (int i = 1; i <= 3; i++) {
            // A live stream: no duration, and an event far off keeps it from ending.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(-1, 0);
            info.scheduleInfoAtOffset(Integer.MAX_VALUE, MediaPlayer.MEDIA_INFO_UNKNOWN, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + i + ".ts"), info);
        }
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
    }

    @After
    public void tearDown() {
        answer.countDown();
        server.stop(0);
    }

    private String channel(int num, String name) {
        return "{\"num\":" + num + ",\"name\":\"" + name + "\",\"category\":\"C\",\"urls\":[\"" + base + num
                + ".ts\"]}";
    }

    // Starts the app; the server holds its answer until load().
    private void start() {
        answer = new CountDownLatch(1);
        app = Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private void load() throws InterruptedException {
        answer.countDown();
        for (int i = 0; i < 250 && shown(R.id.tips); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(shown(R.id.tips));
    }

    private void key(int code) {
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        return app.get().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) app.get().findViewById(id)).getText().toString();
    }

    // The stream playing now, checked against the channel on the info bar.
    private void assertPlaying(int num, String name, String pre, String next) {
        MediaPlayer playing = null;
        for (MediaPlayer mp : players) {
            if (shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED) {
                assertEquals(null, playing);
                playing = mp;
            }
        }
        assertEquals(DataSource.toDataSource(base + num + ".ts"), shadowOf(playing).getDataSource());
        assertEquals(num + " " + name, text(R.id.progam_name));
        assertEquals("\u25b2 " + pre, text(R.id.pre_channel_info));
        assertEquals("\u25bc " + next, text(R.id.next_channel_info));
        assertTrue(shown(R.id.channel_bar));
    }

    @Test
    public void a1PlaysTheFirstChannelThenTheOneWatchedLast() throws Exception {
        start();
        assertTrue(shown(R.id.tips));
        load();
        assertPlaying(1, "One", "3 Three", "2 Two");
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        app.pause().stop().destroy();
        start();
        load();
        assertPlaying(2, "Two", "1 One", "3 Three");
    }

    @Test
    public void a2UpAndDownWrapAtBothEndsAndTheBarHides() throws Exception {
        start();
        load();
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying(3, "Three", "2 Two", "1 One");
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertPlaying(1, "One", "3 Three", "2 Two");
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlaying(2, "Two", "1 One", "3 Three");
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        assertPlaying(1, "One", "3 Three", "2 Two");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(shown(R.id.channel_bar));
    }

    @Test
    public void noServerOrAnEmptyListShowsAMessageAndPlaysNothing() throws Exception {
        String message = RuntimeEnvironment.getApplication().getString(R.string.no_channels);
        list = "{\"channels\":[]}";
        start();
        load();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        server.stop(0);
        ShadowToast.reset();
        start();
        load();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        for (MediaPlayer mp : players) {
            assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mp).getState());
        }
    }
}
