/*
 * Exercises HttpRequest's fetch helpers and isValidUrl against a JDK HttpServer started fresh for
 * each test on a free port. /echo sends back the Referer, Accept, User-Agent and X-Test headers
 * joined by "|", so each helper's result shows which headers it sent. /n<k> returns k "x"
 * characters, which sets exact body sizes around the isValidUrl limit.
 */
package com.selrador.tltv.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /echo answers with the headers it got, /n<k> with k bytes, anything else is 404.
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            Headers h = ex.getRequestHeaders();
            // A header that was not sent comes back from getFirst as null and is written as the
            // text "null", which the checks rely on.
            String body = p.equals("/echo") ? h.getFirst("Referer") + "|" + h.getFirst("Accept") + "|"
                    + h.getFirst("User-Agent") + "|" + h.getFirst("X-Test")
                    : p.startsWith("/n") ? "x".repeat(Integer.parseInt(p.substring(2))) : null;
            byte[] b = body == null ? new byte[0] : body.getBytes("UTF-8");
            // A length of -1 tells the JDK server there is no body, used both for 404 and for an
            // empty 200.
            ex.sendResponseHeaders(body == null ? 404 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void fetchHelpersSendWhatTheyAreGivenAndReturnTheBody() {
        String echo = base + "/echo";
        assertEquals("xxxxx", HttpRequest.fetch(base + "/n5"));
        assertEquals("xxx", HttpRequest.fetchPlain(base + "/n3"));
        assertTrue(HttpRequest.fetchWithReferer(echo, "http://ref/").startsWith("http://ref/|"));
        // "null" in the first place shows that no Referer was sent for a null argument.
        assertTrue(HttpRequest.fetchWithAccept(echo, null, "text/x").startsWith("null|text/x|"));
        // X-Test is "null" because this helper was given no extra headers.
        assertEquals("http://ref/|text/x|UA1|null", HttpRequest.fetchWithHeaders(echo, "http://ref/", "text/x", "UA1"));
        String got = HttpRequest.fetchWithUserAgent(echo, Collections.singletonMap("X-Test", "v"), "UA2");
        assertTrue(got, got.endsWith("|UA2|v"));
        assertTrue(HttpRequest.fetch(echo, Collections.singletonMap("X-Test", "w")).endsWith("|w"));
    }

    @Test
    public void fetchGivesEmptyOn404OrNoServer() throws Exception {
        // A 404 gives the empty string, as does a server that is not running.
        assertEquals("", HttpRequest.fetch(base + "/missing"));
        assertEquals("", HttpRequest.fetchWithHeaders(base + "/missing", "r", "a", "u"));
        server.stop(0);
        assertEquals("", HttpRequest.fetchPlain(base + "/n5"));
    }

    @Test
    public void isValidUrlNeedsA200WithAtLeast32Bytes() {
        // 32 bytes passes and 31 fails, so the limit is exactly 32 bytes.
        assertTrue(HttpRequest.isValidUrl(base + "/n32", "http://ref/", 2000));
        assertTrue(HttpRequest.isValidUrl(base + "/n4000", null, 0));
        assertFalse(HttpRequest.isValidUrl(base + "/n31", null, 0));
        assertFalse(HttpRequest.isValidUrl(base + "/missing", null, 0));
        server.stop(0);
        // With the server stopped the connection fails, and the URL counts as invalid.
        assertFalse(HttpRequest.isValidUrl(base + "/n32", null, 0));
    }
}
