/*
 * Covers small system helpers under Robolectric: TextFile written and read back, the Ethernet MAC
 * text, MetaDataReader over application meta-data, and ScreenMetrics on an activity in a 1280 by
 * 720 dp mdpi configuration.
 */
package com.selrador.tltv.util.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.selrador.tltv.util.system.metadata.MetaDataReader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SystemHelpersTest {

    @Test
    public void textFileJoinsLinesAndGivesEmptyWhenUnreadable() throws Exception {
        File file = File.createTempFile("text", ".txt");
        assertTrue(TextFile.writeFile(file.getPath(), "one\ntwo\n"));
        // Lines are joined by "\n", and the trailing newline is dropped.
        assertEquals("one\ntwo", TextFile.readFile(file.getPath()));
        file.delete();
        // A file that no longer exists reads as empty, not as an error.
        assertEquals("", TextFile.readFile(file.getPath()));
        String mac = MacAddressUtil.getEthMac();
        // The result is either empty or six lowercase hex pairs separated by colons.
        assertTrue(mac, mac.isEmpty() || mac.matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    public void metaDataAndScreenMetrics() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("server", "http://127.0.0.1:8080/");
        // The meta-data is put on the shadow package manager's package info, so the reader finds
        // it as it would in the manifest.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("http://127.0.0.1:8080/", new MetaDataReader().a(context, "server"));
        // A key that is not present gives null.
        assertNull(new MetaDataReader().a(context, "missing"));

        ScreenMetrics metrics = new ScreenMetrics();
        metrics.a(Robolectric.buildActivity(Activity.class).setup().get());
        // At mdpi one dp is one pixel, so the 1280 by 720 dp qualifier is expected as 1280 and
        // 720.
        assertEquals(1280, metrics.a());
        assertEquals(720, metrics.b());
    }
}
