// Stand-in for a.t of the obfuscated OkHttp-like HTTP client (no registry serves it): a request
// being built, the URL and the headers to send.
package a;

import java.util.LinkedHashMap;
import java.util.Map;

public class t {
    final String url;
    final Map<String, String> headers = new LinkedHashMap<>();

    public t(String url) {
        this.url = url;
    }

    public void a(String name, String value) {
        headers.put(name, value);
    }
}
