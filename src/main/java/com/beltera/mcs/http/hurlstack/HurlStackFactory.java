package com.beltera.mcs.http.hurlstack;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.SslSocketFactoryProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * The HTTP stack of the app's request queues, secured as the configured auth mode says: every
 * certificate trusted, or only the given host names accepted, or the platform's own checks.
 */
public class HurlStackFactory {

    public HurlStack create(Context context, int pinningMode, String[] hostnames) {
        if (pinningMode == HttpAuthModeEnum.TRUST_ALL.getValue()) {
            return new HurlStack(null, SslSocketFactoryProvider.getSslSocketFactory());
        }
        if (pinningMode == HttpAuthModeEnum.HOST_PINNING.getValue() && hostnames != null) {
            final List<String> hosts = Arrays.asList(hostnames);
            return new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    HttpURLConnection connection = super.createConnection(url);
                    if (connection instanceof HttpsURLConnection) {
                        final HostnameVerifier platform = HttpsURLConnection.getDefaultHostnameVerifier();
                        ((HttpsURLConnection) connection).setHostnameVerifier(
                                (host, session) -> hosts.contains(host) && platform.verify(host, session));
                    }
                    return connection;
                }
            };
        }
        return new HurlStack();
    }
}
