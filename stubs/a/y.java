// Stand-in for a.y of the obfuscated OkHttp-like HTTP client (no registry serves it): the answer
// to one request, its status code and its body.
package a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public class y {
    private final HttpURLConnection connection;

    y(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int a() throws IOException {
        return connection.getResponseCode();
    }

    /** Copies at most max bytes of the body, gzip undone, to out and returns how many. */
    public long a(OutputStream out, long max) throws IOException {
        InputStream in = connection.getInputStream();
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) in = new GZIPInputStream(in);
        byte[] buf = new byte[8192];
        long copied = 0;
        try {
            for (int count; copied < max
                    && (count = in.read(buf, 0, (int) Math.min(buf.length, max - copied))) > 0; copied += count) {
                out.write(buf, 0, count);
            }
        } finally {
            in.close();
        }
        return copied;
    }
}
