// Stand-in for a.w of the obfuscated OkHttp-like HTTP client (no registry serves it): the client,
// with its connect and read timeouts, running a request over java.net.HttpURLConnection.
package a;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class w {
    private int a = 10000, b = 10000;

    public void a(int connectTimeout) {
        a = connectTimeout;
    }

    public void b(int readTimeout) {
        b = readTimeout;
    }

    public y a(t request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.a).openConnection();
        c.setConnectTimeout(a);
        c.setReadTimeout(b);
        for (Map.Entry<String, String> h : request.b.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        return new y(c);
    }

    /** A header value; only named in HttpRequest's signatures. */
    public static class a_2 {
    }
}
