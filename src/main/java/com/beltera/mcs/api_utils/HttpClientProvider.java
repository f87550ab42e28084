package com.beltera.mcs.api_utils;

import com.beltera.mcs.http.SslSocketFactoryProvider;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Hands out one OkHttpClient for the app's direct requests, built with the app's SSL socket
 * factory (when one is set up) and the default host name check.
 */
public class HttpClientProvider {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (SslSocketFactoryProvider.getSslSocketFactory() != null) {
                builder.sslSocketFactory(SslSocketFactoryProvider.getSslSocketFactory(),
                        (X509TrustManager) SslSocketFactoryProvider.trustManagers[0]);
            }
            builder.hostnameVerifier((hostname, session) ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
            client = builder.build();
        }
        return client;
    }
}
