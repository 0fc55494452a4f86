// Stand-in for a.y of the obfuscated OkHttp-like HTTP client (no registry serves it): the answer
// to one request, its status code and its body.
package a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public class y {
    private final HttpURLConnection a;

    y(HttpURLConnection c) {
        a = c;
    }

    public int a() throws IOException {
        return a.getResponseCode();
    }

    /** Copies at most max bytes of the body, gzip undone, to out and returns how many. */
    public long a(OutputStream out, long max) throws IOException {
        InputStream in = a.getInputStream();
        if ("gzip".equalsIgnoreCase(a.getContentEncoding())) in = new GZIPInputStream(in);
        byte[] buf = new byte[8192];
        long n = 0;
        try {
            for (int r; n < max && (r = in.read(buf, 0, (int) Math.min(buf.length, max - n))) > 0; n += r) {
                out.write(buf, 0, r);
            }
        } finally {
            in.close();
        }
        return n;
    }
}
