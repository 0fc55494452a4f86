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
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tlmv.R;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

// A3 channel list, A4 number entry and A5 sources, through SplashActivity and a served list.
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private HttpServer server;
    private String base;
    private MediaPlayer player;
    private SplashActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        byte[] list = ("{\"channels\":[" + channel(1, "One", "News", "1a\",\"" + base + "1b")
                + "," + channel(2, "Two", "News", "2") + "," + channel(3, "Three", "Sport", "3")
                + "," + channel(4, "Four", "Film", "4") + "]}").getBytes();
        server.createContext("/channels.json", ex -> {
            ex.sendResponseHeaders(200, list.length);
            ex.getResponseBody().write(list);
            ex.close();
        });
        server.start();
        Bundle meta = new Bundle();
        meta.putString("SERVER_URL", base);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.tlmv").applicationInfo.metaData = meta;
        for (String path : new String[]{"1a", "1b", "2", "3", "4"}) {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(-1, 0);
            info.scheduleInfoAtOffset(Integer.MAX_VALUE, MediaPlayer.MEDIA_INFO_UNKNOWN, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + path), info);
        }
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 250 && !playing("1a"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(playing("1a"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String channel(int num, String name, String category, String urls) {
        return "{\"num\":" + num + ",\"name\":\"" + name + "\",\"category\":\"" + category + "\",\"urls\":[\""
                + base + urls + "\"]}";
    }

    private boolean playing(String path) {
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                && shadowOf(player).getDataSource().equals(DataSource.toDataSource(base + path));
    }

    private void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The category and the channel row chosen in the list.
    private String chosen() {
        ListView categories = activity.findViewById(R.id.lv_category);
        ListView channels = activity.findViewById(R.id.lv_channel);
        return categories.getItemAtPosition(categories.getCheckedItemPosition()) + ": "
                + channels.getItemAtPosition(channels.getCheckedItemPosition());
    }

    @Test
    public void a3ListOpensAtThePlayingChannelAndOkOrAClickPlays() {
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(shown(R.id.channel_list));
        assertEquals("News: 2 Two", chosen());
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("News: 1 One", chosen());
        key(KeyEvent.KEYCODE_ENTER);
        assertFalse(shown(R.id.channel_list));
        assertTrue(playing("1a"));
        key(KeyEvent.KEYCODE_ENTER);
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(shown(R.id.channel_list));
        key(KeyEvent.KEYCODE_ENTER);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        ListView channels = activity.findViewById(R.id.lv_channel);
        channels.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(R.id.channel_list));
        assertTrue(playing("3"));
    }

    @Test
    public void leftAndRightChangeCategoryWrappingAtTheEnds() {
        key(KeyEvent.KEYCODE_ENTER);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Film: 4 Four", chosen());
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("News: 1 One", chosen());
        assertTrue(playing("1a"));
    }

    @Test
    public void a4TypedNumberPlaysItsChannelAfterAPause() {
        key(KeyEvent.KEYCODE_3);
        assertEquals("3", text(R.id.channel_num));
        assertEquals("Three", text(R.id.channel_name));
        assertTrue(playing("1a"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(playing("3"));
        assertFalse(shown(R.id.channel_num));
    }

    @Test
    public void aNumberNoChannelHasIsRefusedOnOk() {
        key(KeyEvent.KEYCODE_4);
        key(KeyEvent.KEYCODE_2);
        assertEquals("42", text(R.id.channel_num));
        key(KeyEvent.KEYCODE_ENTER);
        assertEquals("No channel 42", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.channel_num));
        assertFalse(shown(R.id.channel_list));
        assertTrue(playing("1a"));
    }

    @Test
    public void a5LeftAndRightSwitchSourcesWrapping() {
        assertEquals("1/2", text(R.id.source));
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(playing("1b"));
        assertEquals("2/2", text(R.id.source));
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(playing("1a"));
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(playing("1b"));
    }

    @Test
    public void anErrorMovesToTheNextSourceAndTheLastOneFailingSaysSo() {
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing("1b"));
        assertEquals("2/2", text(R.id.source));
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("All sources failed", ShadowToast.getTextOfLatestToast());
    }
}
