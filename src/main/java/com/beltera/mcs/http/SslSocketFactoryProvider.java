package com.beltera.mcs.http;

import com.beltera.mcs.sdk.internal.SdkConfig;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The socket factory for the app's connections when the configured auth mode trusts every
 * certificate; in the other modes the platform's own applies and there is none.
 */
public class SslSocketFactoryProvider {

    /** The trust managers the factory was made with. */
    public static TrustManager[] trustManagers;

    private static SSLSocketFactory sslSocketFactory;

    public static synchronized SSLSocketFactory getSslSocketFactory() {
        if (sslSocketFactory == null && SdkConfig.getInstance().getHttpAuthMode() == HttpAuthModeEnum.TRUST_ALL) {
            trustManagers = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, new SecureRandom());
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return sslSocketFactory;
    }
}
