/*
 * Implements the HostnameVerifier callback for an HttpRequest, which it keeps in a final field.
 * verify is declared native, so the decision for each hostname and session is made in native code.
 */
package com.selrador.tltv.util.net;

import com.ali.fixHelper;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class RequestHostnameVerifier implements HostnameVerifier {

    final HttpRequest request;

    static {
        fixHelper.fixfunc(new int[]{925, 1});
    }

    RequestHostnameVerifier(HttpRequest request) {
        this.request = request;
    }

    @Override
    public native boolean verify(String hostname, SSLSession session);
}
