/*
 * Checks channel playback. setUp gives the host three channels and a media entry for each stream.
 * Each test starts the app through the host, releases the held channel list and compares the one
 * started MediaPlayer and the info bar texts with the expected channel. The host's answer latch
 * makes the server wait, so a test can see the loading tips before the list arrives.
 */
package com.selrador.tltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.tlmv.R;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

// Start and play, channel up and down, and the start with no channel list.
@RunWith(RobolectricTestRunner.class)
public class StartPlayTest {
    /**
     * A new host is made for each test and stopped in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Channels 1 to 3 in one group "C", each with its own stream file.
        host.channels(host.channel(1, "One", "C", "1.ts"), host.channel(2, "Two", "C", "2.ts"),
                host.channel(3, "Three", "C", "3.ts"));
        for (int i = 1; i <= 3; i++) {
            host.media(i + ".ts", -1, 0);
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // Starts the app; the server holds its answer until load().
    private void start() {
        // A CountDownLatch cannot be reset, so each start needs a new one.
        host.answer = new CountDownLatch(1);
        host.start();
    }

    private void load() {
        host.answer.countDown();
        // The tips going away marks the end of loading.
        host.waitFor(() -> !host.shown(R.id.tips));
    }

    // The stream playing now, checked against the channel on the info bar.
    private void assertPlaying(int num, String name, String pre, String next) {
        MediaPlayer playing = null;
        // At most one player may be in STARTED; a second one fails the null check.
        for (MediaPlayer mp : host.players) {
            if (shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED) {
                assertEquals(null, playing);
                playing = mp;
            }
        }
        // The started player must hold the channel's stream URL.
        assertEquals(DataSource.toDataSource(host.base + num + ".ts"), shadowOf(playing).getDataSource());
        assertEquals(num + " " + name, host.text(R.id.progam_name));
        // The up-arrow line shows the previous channel and the down-arrow line the next, both
        // wrapping: for channel 1 they are 3 and 2.
        assertEquals("\u25b2 " + pre, host.text(R.id.pre_channel_info));
        assertEquals("\u25bc " + next, host.text(R.id.next_channel_info));
        assertTrue(host.shown(R.id.channel_bar));
    }

    @Test
    public void playsTheFirstChannelThenTheOneWatchedLast() {
        start();
        assertTrue(host.shown(R.id.tips));
        load();
        assertPlaying(1, "One", "3 Three", "2 Two");
        // Moving to channel 2 before destroying the activity is what the second start checks: it
        // must resume on channel 2.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.app.pause().stop().destroy();
        start();
        load();
        assertPlaying(2, "Two", "1 One", "3 Three");
    }

    @Test
    public void upAndDownWrapAtBothEndsAndTheBarHides() {
        start();
        load();
        // Both up keys go to the previous channel and both down keys to the next, wrapping at the
        // ends: 1 → 3 → 1 → 2 → 1.
        host.key(KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying(3, "Three", "2 Two", "1 One");
        host.key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertPlaying(1, "One", "3 Three", "2 Two");
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlaying(2, "Two", "1 One", "3 Three");
        host.key(KeyEvent.KEYCODE_CHANNEL_UP);
        assertPlaying(1, "One", "3 Three", "2 Two");
        // Six idle seconds on the main looper are enough to hide the channel bar.
        host.idleFor(6);
        assertFalse(host.shown(R.id.channel_bar));
    }

    @Test
    public void noServerOrAnEmptyListShowsAMessageAndPlaysNothing() {
        // Taken from resources so the check follows the app's own string.
        String message = RuntimeEnvironment.getApplication().getString(R.string.no_channels);
        host.channels();
        start();
        load();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // With the server gone, the second start must show the same message as the empty list.
        host.server.stop(0);
        // Clearing the toasts makes the next check see a toast from the second start, not the
        // first.
        ShadowToast.reset();
        start();
        load();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        // No player may leave IDLE, even after a channel key.
        for (MediaPlayer mp : host.players) {
            assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mp).getState());
        }
    }
}
