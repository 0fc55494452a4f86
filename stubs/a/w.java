// Stand-in for a.w of the obfuscated OkHttp-like HTTP client (no registry serves it): the client,
// with its connect and read timeouts, running a request over java.net.HttpURLConnection.
package a;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class w {
    private int connectTimeout = 10000, readTimeout = 10000;

    public void a(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void b(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public y a(t request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return new y(connection);
    }

    /** A header value; only named in HttpRequest's signatures. */
    public static class a_2 {
    }
}
