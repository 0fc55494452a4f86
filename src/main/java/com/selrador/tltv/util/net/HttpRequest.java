/*
 * Sends a request to a URL, records its status code and buffers its body. The static helpers
 * isValidUrl and the fetch family build an instance, set optional headers and timeouts, send it,
 * and use the body only when the status is 200. Every exception is passed to StatsReporter and
 * turned into false or "". The constructor fills the session and request fields through a(), so
 * header and timeout setters must run after it and before sending.
 */
package com.selrador.tltv.util.net;

import a.p;
import a.t;
import a.w;
import a.y;

import android.content.Context;

import com.ali.fixHelper;
import com.selrador.tltv.core.StatsReporter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpRequest {

    private String url, postData;

    /**
     * responseCode stays -1 until a send completes, so c() returns -1 for a request never sent.
     */
    private int timeout, responseCode = -1;

    private Context context;

    private w session;

    private t request;

    private Map<String, String> headers;

    private p requestBody;

    /**
     * Holds the response body; only a 200 response writes into it, so b() returns "" after any
     * other status.
     */
    private ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();

    /**
     * gzip is read only inside a(), which then adds Accept-Encoding: gzip, so changing it after
     * construction does not affect request.
     */
    private boolean gzip = false, redirect = false;

    /**
     * charset decides how b() decodes the buffered body.
     */
    private String accept = "", contentType = "", charset = "utf-8", cookie = null;

    private boolean followRedirects = true;

    /**
     * downloadedBytes is the count the body copy reported for the last 200 response; it stays 0
     * otherwise.
     */
    private long downloadedBytes = 0, startOffset = 0;

    static {
        fixHelper.fixfunc(new int[]{1374, 1375, 1376, 1377, 1378, 1379, 1380, 1381, 1382, 1383, 1384, 1385, 1386, 1387,
                1388, 1389, 1390, 1391, 1392, 1393, 1394});
    }

    /**
     * The gzip flag is applied before request is assigned from a().
     */
    public HttpRequest(String url, boolean gzip) {
        // url must be set before a() runs, because a() builds the request from it.
        this.url = url;
        this.a(gzip);
        this.request = a();
    }

    /**
     * True only when the server answers 200 and at least 32 bytes are read, with the body capped
     * at 512 bytes. A non-empty referer is sent as Referer. A positive timeout is used as both the
     * connect and the read timeout; otherwise the session keeps its own settings. Every failure is
     * reported and gives false.
     */
    public static boolean isValidUrl(String url, String referer, int timeout) {
        HttpRequest hr = new HttpRequest(url, true);
        if (referer != null && referer.length() > 0) hr.a(referer);
        if (timeout > 0) {
            hr.a(timeout);
            hr.b(timeout);
        }
        try {
            if (hr.a(false, 512, false) == 0 && hr.c() == HttpURLConnection.HTTP_OK) {
                if (hr.d() >= 32) {
                    return true;
                }
            }
        } catch (ConnectTimeoutException cte) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + cte.getMessage());
        } catch (IOException ioe) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + ioe.getMessage());
        } catch (IllegalArgumentException iae) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + iae.getMessage());
        } catch (Exception exe) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + exe.getMessage());
        }
        return false;
    }

    public static String fetch(String url) {
        return fetch(url, null);
    }

    public static String fetch(String url, Map<String, String> headers) {
        return fetchWithUserAgent(url, headers, null);
    }

    /**
     * Returns the body decoded with charset for a 200 answer, and "" for any other status or any
     * exception. headers are applied after the user agent, and null headers or an empty userAgent
     * are skipped. fetch(url) and fetch(url, headers) reach here with the missing arguments as
     * null.
     */
    public static String fetchWithUserAgent(String url, Map<String, String> headers, String userAgent) {
        HttpRequest hr = new HttpRequest(url, true);
        if (userAgent != null && userAgent.length() > 0) hr.c(userAgent);
        if (headers != null) hr.a(headers);
        try {
            if (hr.b(false) == 0 && hr.c() == HttpURLConnection.HTTP_OK) {
                return hr.b();
            }
        } catch (IOException ioe) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + ioe.getMessage());
        } catch (IllegalArgumentException iae) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + iae.getMessage());
        } catch (Exception exe) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + exe.getMessage());
        }
        return "";
    }

    public static String fetchPlain(String url) {
        return fetchWithAccept(url, null, null);
    }

    public static String fetchWithReferer(String url, String referer) {
        return fetchWithAccept(url, referer, null);
    }

    public static String fetchWithAccept(String url, String referer, String accept) {
        return fetchWithHeaders(url, referer, accept, null);
    }

    /**
     * Follows the same result rules as fetchWithUserAgent, with optional Referer, Accept and
     * User-Agent values, each skipped when null or empty. fetchPlain and fetchWithReferer reach
     * here with the missing values as null.
     */
    public static String fetchWithHeaders(String url, String referer, String accept, String userAgent) {
        HttpRequest hr = new HttpRequest(url, true);
        if (referer != null && referer.length() > 0) hr.a(referer);
        if (accept != null && accept.length() > 0) hr.b(accept);
        if (userAgent != null && userAgent.length() > 0) hr.c(userAgent);
        try {
            if (hr.b(false) == 0 && hr.c() == HttpURLConnection.HTTP_OK) {
                return hr.b();
            }
        } catch (IOException ioe) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + ioe.getMessage());
        } catch (IllegalArgumentException iae) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + iae.getMessage());
        } catch (Exception exe) {
            StatsReporter.reportCrashIfAttached("url:" + url + " err:" + exe.getMessage());
        }
        return "";
    }

    /**
     * Replaces session with a new instance and returns a new request built from url. Timeouts set
     * on an earlier session are lost if this runs again.
     */
    public t a() {
        session = new w();
        t request = new t(url);
        if (gzip) request.a("Accept-Encoding", "gzip");
        return request;
    }

    /**
     * Sends request through session and stores the status. For a 200 it copies the body into
     * responseBuffer, at most maxBytes, and keeps the count in downloadedBytes. It returns 0
     * whenever no exception is thrown, so callers must check c() for the outcome.
     */
    public int a(boolean isProxied, long maxBytes, boolean exact) throws IOException {
        y answer = session.a(request);
        responseCode = answer.a();
        if (responseCode == HttpURLConnection.HTTP_OK) downloadedBytes = answer.a(responseBuffer, maxBytes);
        return 0;
    }

    public void a(boolean gzip) {
        this.gzip = gzip;
    }

    public void b(String accept) {
        request.a("Accept", accept);
    }

    public void c(String userAgent) {
        request.a("User-Agent", userAgent);
    }

    public void a(String referer) {
        request.a("Referer", referer);
    }

    public void b(int readTimeout) {
        session.b(readTimeout);
    }

    public void a(int connectTimeout) {
        session.a(connectTimeout);
    }

    /**
     * Passes each entry to request in the map's iteration order; headers must not be null.
     */
    public void a(Map<String, String> headers) {
        for (Map.Entry<String, String> h : headers.entrySet()) request.a(h.getKey(), h.getValue());
    }

    /**
     * Sends with no byte cap, so the whole body is held in memory.
     */
    public int b(boolean isProxied) throws IOException {
        return a(isProxied, Long.MAX_VALUE, false);
    }

    public native int f(String name);

    public int c() {
        return responseCode;
    }

    /**
     * Decodes the whole buffer again on each call.
     */
    public String b() {
        return new String(responseBuffer.toByteArray(), Charset.forName(charset));
    }

    public native w.a_2 d(String key);

    public native w.a_2 e(String key);

    /**
     * isValidUrl reads this to require at least 32 body bytes.
     */
    private long d() {
        return downloadedBytes;
    }

    private native int a(y config);

    private native void a(w.a_2 headerValue);

    private native int a(y config, long bytes, boolean requireOk);

    private native int a(OutputStream baos, y config);

    private native String a(p body);
}
