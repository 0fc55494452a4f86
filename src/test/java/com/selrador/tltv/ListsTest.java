/*
 * Each test starts the app with four channels in three categories (News holding 1 and 2, Sport
 * holding 3, Film holding 4), channel 1 having two sources, and waits until source 1a plays. Tests
 * press keys and read the checked rows of the category and channel lists, the number-entry and
 * source labels, the toasts, and the source the newest player is playing.
 */
package com.selrador.tltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ListView;

import com.tlmv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Channel list, number entry and sources, through SplashActivity and a served list.
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.channels(host.channel(1, "One", "News", "1a", "1b"), host.channel(2, "Two", "News", "2"),
                host.channel(3, "Three", "Sport", "3"), host.channel(4, "Four", "Film", "4"));
        for (String path : new String[]{"1a", "1b", "2", "3", "4"}) {
            host.media(path, -1, 0);
        }
        host.start();
        // Waiting for 1a, rather than for any source, also shows that the first source of the
        // first channel is tried first.
        host.waitFor(() -> host.playing("1a"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private boolean shown(int id) {
        // isShown also needs every ancestor to be visible, unlike AppHost.shown, which reads only
        // the view's own flag.
        return host.view(id).isShown();
    }

    // The category and the channel row chosen in the list.
    private String chosen() {
        ListView categories = host.view(R.id.lv_category);
        ListView channels = host.view(R.id.lv_channel);
        // The item at each list's checked position gives text through toString, such as "News" and
        // "2 Two".
        return categories.getItemAtPosition(categories.getCheckedItemPosition()) + ": "
                + channels.getItemAtPosition(channels.getCheckedItemPosition());
    }

    @Test
    public void listOpensAtThePlayingChannelAndOkOrAClickPlays() {
        // Down on the playing screen switches to channel 2, so the list then opens with News and 2
        // Two checked.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(shown(R.id.channel_list));
        assertEquals("News: 2 Two", chosen());
        host.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("News: 1 One", chosen());
        // Enter picks the checked row, which closes the list and plays channel 1 from its first
        // source, 1a.
        host.key(KeyEvent.KEYCODE_ENTER);
        assertFalse(shown(R.id.channel_list));
        assertTrue(host.playing("1a"));
        // Enter opens the list again, and Back closes it without changing the channel.
        host.key(KeyEvent.KEYCODE_ENTER);
        host.key(KeyEvent.KEYCODE_BACK);
        assertFalse(shown(R.id.channel_list));
        host.key(KeyEvent.KEYCODE_ENTER);
        // Right in the open list moves to the next category, Sport, whose row 0 is channel 3;
        // performItemClick on that row plays it as a touch would.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        ListView channels = host.view(R.id.lv_channel);
        channels.performItemClick(null, 0, 0);
        host.idle();
        assertFalse(shown(R.id.channel_list));
        assertTrue(host.playing("3"));
    }

    @Test
    public void leftAndRightChangeCategoryWrappingAtTheEnds() {
        host.key(KeyEvent.KEYCODE_ENTER);
        // Left from News, the first category, wraps to Film, the last, and checks its first
        // channel; Right from Film wraps back to News and channel 1. Moving between categories
        // does not change the stream.
        host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Film: 4 Four", chosen());
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("News: 1 One", chosen());
        assertTrue(host.playing("1a"));
    }

    @Test
    public void typedNumberPlaysItsChannelAfterAPause() {
        // A digit shows the number and the matching name at once, but playback stays on 1a until 3
        // s of looper time pass with no further key; then the entry hides and channel 3 plays.
        host.key(KeyEvent.KEYCODE_3);
        assertEquals("3", host.text(R.id.channel_num));
        assertEquals("Three", host.text(R.id.channel_name));
        assertTrue(host.playing("1a"));
        host.idleFor(3);
        assertTrue(host.playing("3"));
        assertFalse(shown(R.id.channel_num));
    }

    @Test
    public void aNumberNoChannelHasIsRefusedOnOk() {
        host.key(KeyEvent.KEYCODE_4);
        // Digits accumulate: 4 then 2 gives 42.
        host.key(KeyEvent.KEYCODE_2);
        assertEquals("42", host.text(R.id.channel_num));
        // OK confirms at once; since no channel has 42, a toast says so, the entry closes without
        // opening the list, and 1a keeps playing.
        host.key(KeyEvent.KEYCODE_ENTER);
        assertEquals("No channel 42", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.channel_num));
        assertFalse(shown(R.id.channel_list));
        assertTrue(host.playing("1a"));
    }

    @Test
    public void leftAndRightSwitchSourcesWrapping() {
        // The label reads index/count with the index counted from 1; Right moves to the next
        // source and wraps from the last to the first, and Left wraps from the first to the last.
        assertEquals("1/2", host.text(R.id.source));
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(host.playing("1b"));
        assertEquals("2/2", host.text(R.id.source));
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(host.playing("1a"));
        host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(host.playing("1b"));
    }

    @Test
    public void anErrorMovesToTheNextSourceAndTheLastOneFailingSaysSo() {
        // A player error moves on to the next source, shown as 2/2.
        shadowOf(host.player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        host.idle();
        assertTrue(host.playing("1b"));
        assertEquals("2/2", host.text(R.id.source));
        // An error on the last source ends with a toast saying that every source failed.
        shadowOf(host.player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("All sources failed", ShadowToast.getTextOfLatestToast());
    }
}
