/*
 * Drives one tlProPlayer through its life cycle under Robolectric, recording each listener
 * callback as a string in order. The assertions check both which events fire and their order. The
 * test expects callbacks to arrive only once the main looper is idled, so idle() runs after each
 * step before the list is checked.
 */
package com.zalvavik.libtlproplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class tlProPlayerTest {

    @Test
    public void playsThroughTheEngineAndEventsReachTheListeners() {
        List<String> events = new ArrayList<>();
        tlProPlayer player = new tlProPlayer(RuntimeEnvironment.getApplication());
        player.setOnPreparedListener(p -> events.add("prepared"));
        player.setOnStartListener(p -> events.add("started"));
        player.setOnErrorListener((p, what, extra) -> events.add("error " + what + " " + extra));

        // Starting with no data source set is expected to report an error with what 1 and extra
        // -38, and to leave the player not playing.
        player.start();
        idle();
        assertEquals(List.of("error 1 -38"), events);
        assertFalse(player.isPlaying());

        player.setDataSource("http://tv.example/live/1.m3u8");
        player.setLooping(true);
        // Preparing is asynchronous: until the looper runs, the list must still hold only the
        // error.
        player.prepareAsync();
        assertEquals(1, events.size());
        idle();
        player.start();
        idle();
        assertEquals(List.of("error 1 -38", "prepared", "started"), events);
        assertTrue(player.isPlaying());
        // From here on only isPlaying is checked; no further listener events are asserted.
        player.seekTo(5000);
        player.pause();
        assertFalse(player.isPlaying());
        player.resume();
        assertTrue(player.isPlaying());
        player.stop();
        assertFalse(player.isPlaying());
        player.release();
        assertFalse(player.isPlaying());
    }

    /**
     * Runs every task now queued on the main looper, where the player's callbacks are expected to
     * be delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
