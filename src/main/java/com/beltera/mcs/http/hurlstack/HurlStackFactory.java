/*
 * Builds the Volley HTTP stack for a mode. It checks pinningMode against the enum values in order
 * and returns the first stack that matches, falling back to a plain HurlStack when no mode matches
 * or that mode's data is null. Public key pinning reads its pins from SdkConfig, while host
 * pinning uses the hostnames argument.
 */
package com.beltera.mcs.http.hurlstack;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.SslSocketFactoryProvider;
import com.beltera.mcs.sdk.internal.SdkConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;

/**
 * The HTTP stack of the app's request queues, secured as the configured auth mode says: every
 * certificate trusted, or only a server whose certificate chain holds one of the configured public
 * key pins ({@link SdkConfig#getHostNames()}, in OkHttp's "sha256/..." form), or only the given
 * host names accepted, or the platform's own checks.
 */
public class HurlStackFactory {

    /**
     * pinningMode is compared with HttpAuthModeEnum values; CERTIFICATE and FORWARD_MESSAGE have
     * no branch here and reach the default stack.
     */
    public HurlStack create(Context context, int pinningMode, String[] hostnames) {
        if (pinningMode == HttpAuthModeEnum.TRUST_ALL.getValue()) {
            return new HurlStack(null, SslSocketFactoryProvider.getSslSocketFactory());
        }
        // The pins are read in every mode except TRUST_ALL, but they are used only for public key
        // pinning.
        String[] pins = SdkConfig.getInstance().getHostNames();
        // Null pins drop through to the plain stack instead of pinning.
        if (pinningMode == HttpAuthModeEnum.PUBLIC_KEY_PINNING.getValue() && pins != null) {
            return new HurlStack(null, createPinningSocketFactory(Arrays.asList(pins)));
        }
        if (pinningMode == HttpAuthModeEnum.HOST_PINNING.getValue() && hostnames != null) {
            final List<String> hosts = Arrays.asList(hostnames);
            // Overriding createConnection applies the host check to every HTTPS connection this
            // stack opens.
            return new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    HttpURLConnection connection = super.createConnection(url);
                    if (connection instanceof HttpsURLConnection) {
                        // Captured before it is replaced, so the new verifier can still delegate
                        // to the platform check.
                        final HostnameVerifier platform = HttpsURLConnection.getDefaultHostnameVerifier();
                        ((HttpsURLConnection) connection).setHostnameVerifier(
                                (host, session) -> hosts.contains(host) && platform.verify(host, session));
                    }
                    // Plain HTTP connections are returned unchanged.
                    return connection;
                }
            };
        }
        // Also reached when the matching mode's data is null.
        return new HurlStack();
    }

    /** Trusts a server the platform trusts whose chain holds a certificate with one of the pins. */
    private static SSLSocketFactory createPinningSocketFactory(final List<String> pins) {
        try {
            // A null KeyStore makes the factory use the system's default trust store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Takes the first trust manager and casts it to X509TrustManager.
            final X509TrustManager platform = (X509TrustManager) factory.getTrustManagers()[0];
            TrustManager pinning = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Each certificate's pin, in the form "sha256/<base64>", is looked up in the
                    // pin list. The first match hands the whole chain to the platform check, which
                    // may still reject it.
                    for (X509Certificate certificate : chain) {
                        if (pins.contains(CertificatePinner.pin(certificate))) {
                            platform.checkServerTrusted(chain, authType);
                            return;
                        }
                    }
                    // Reached when no certificate matched a pin, or when the chain was empty.
                    throw new CertificateException();
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platform.getAcceptedIssuers();
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{pinning}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Setup errors become unchecked, so create fails instead of returning a stack.
            throw new IllegalStateException(e);
        }
    }
}
