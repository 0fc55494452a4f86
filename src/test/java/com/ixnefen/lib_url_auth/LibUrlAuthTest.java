/*
 * Checks that makeAuthUrl appends an auth_key parameter made of digits, a literal 0 and eight hex
 * characters, joined with ? when the URL has no query and with & when it already has one.
 */
package com.ixnefen.lib_url_auth;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibUrlAuthTest {

    @Test
    public void makeAuthUrlSignsTheUrlThroughTheLibrary() {
        LibUrlAuth auth = LibUrlAuth.getInstance(RuntimeEnvironment.getApplication());
        String a = auth.makeAuthUrl("http://tv.example/live/1.m3u8");
        String b = auth.makeAuthUrl("http://tv.example/live/2.m3u8?q=1");
        assertTrue(a, a.matches("http://tv\\.example/live/1\\.m3u8\\?auth_key=\\d+-0-[0-9a-f]{8}"));
        assertTrue(b, b.matches("http://tv\\.example/live/2\\.m3u8\\?q=1&auth_key=\\d+-0-[0-9a-f]{8}"));
        // The assertion requires the two results to end in different eight-character tails.
        assertNotEquals(a.substring(a.length() - 8), b.substring(b.length() - 8));
    }
}
