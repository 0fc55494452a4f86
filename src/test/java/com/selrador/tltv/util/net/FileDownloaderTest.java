/*
 * Checks FileDownloader.download against a local JDK HttpServer on a free port. A 100 KiB body
 * must arrive byte for byte in the target file, with several progress reports ending at 99 or
 * more. A path with no server context must return false.
 */
package com.selrador.tltv.util.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Test
    public void downloadWritesTheFileAndReportsProgressElseFalse() throws Exception {
        byte[] data = new byte[100 * 1024];
        // Casting i to byte cycles the values 0 to 255, so a lost, repeated or shifted chunk shows
        // in the array comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        // Port 0 lets the system pick a free port, which is read back for base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        List<Integer> progress = new ArrayList<>();
        // Only onProgress is recorded; the other callbacks are left empty.
        FileDownloader.ProgressCallback cb = new FileDownloader.ProgressCallback() {
            public void onStart2(TextView v) {}
            public void onProgress(TextView v, int p) { progress.add(p); }
            public void onImage(TextView v, ImageView i) {}
            public void onError(TextView v, int m) {}
        };
        File file = File.createTempFile("app", ".apk");
        try {
            assertTrue(FileDownloader.download(null, base + "/app.apk", file, cb, null));
            assertArrayEquals(data, Files.readAllBytes(file.toPath()));
            // More than one report shows progress was given along the way, not only at the end.
            assertTrue(progress.size() > 1 && progress.get(progress.size() - 1) >= 99);
            // Only /app.apk has a context, so the JDK server answers /missing with 404.
            assertFalse(FileDownloader.download(null, base + "/missing", file, cb, null));
        } finally {
            server.stop(0);
            file.delete();
        }
    }
}
