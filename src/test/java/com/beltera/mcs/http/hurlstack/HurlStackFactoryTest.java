/*
 * Starts a one-connection TLS server on the loopback address with a fresh self-signed certificate,
 * and connects to it through the HurlStack that HurlStackFactory makes for public-key pinning. The
 * client's failure is unwound to its CertificateException. The class in that exception's top stack
 * frame shows which check refused the server: HurlStackFactory itself when no pin matches, and
 * another class when the pin matches and the platform's trust check takes over. The SDK is
 * initialised before each connection, so the factory finds that connection's pin in the server
 * configuration.
 */
package com.beltera.mcs.http.hurlstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.beltera.mcs.R;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppServerConfiguration;

import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.security.auth.x500.X500Principal;

import okhttp3.CertificatePinner;

/**
 * Public-key pinning: the stack for that mode refuses a server on this machine whose certificate
 * holds none of the configured pins, and hands one that holds a pin on to the platform's own
 * trust check (which refuses this self-signed certificate in its turn).
 */
@RunWith(RobolectricTestRunner.class)
public class HurlStackFactoryTest {

    @Test
    public void thePinnedStackRefusesAServerWithoutAPinnedKey() throws Exception {
        // A new RSA key pair is made on each run, so the certificate's pin differs from run to
        // run.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        X509V1CertificateGenerator generator = new X509V1CertificateGenerator();
        generator.setSerialNumber(BigInteger.ONE);
        generator.setIssuerDN(new X500Principal("CN=127.0.0.1"));
        generator.setSubjectDN(new X500Principal("CN=127.0.0.1"));
        generator.setNotBefore(new Date(System.currentTimeMillis() - 60000));
        generator.setNotAfter(new Date(System.currentTimeMillis() + 3600000));
        generator.setPublicKey(keys.getPublic());
        generator.setSignatureAlgorithm("SHA256withRSA");
        X509Certificate certificate = generator.generate(keys.getPrivate());

        // A configured pin that is not this certificate's own. The refusal must come from
        // HurlStackFactory, comparing the top frame's class name with any "$" inner-class part cut
        // off.
        CertificateException refused = handshakeFailure(certificate, keys, "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
        assertEquals(HurlStackFactory.class.getName(), refused.getStackTrace()[0].getClassName().split("\\$")[0]);

        // CertificatePinner.pin gives the certificate's own sha256/ pin, so the pin check passes.
        // The refusal then comes from a class other than HurlStackFactory: the platform check,
        // which rejects a self-signed certificate.
        CertificateException pinned = handshakeFailure(certificate, keys, CertificatePinner.pin(certificate));
        assertNotEquals(HurlStackFactory.class.getName(), pinned.getStackTrace()[0].getClassName().split("\\$")[0]);
    }

    /** Configures the pins as a host app does, and asks the server on this machine through the stack. */
    private static CertificateException handshakeFailure(X509Certificate certificate, KeyPair keys, String pin) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The pin goes in through withUrls on the server configuration, with secure set to true
        // and an HTTPS URL.
        CardAppSDK.initialize(context, CardAppConfiguration.builder(context)
                .withDeployment(CardAppDeploymentConfiguration.builder().withAppId("app-id").withServerUrl("fi-token").build())
                .withServer(CardAppServerConfiguration.builder().withUrl("https://127.0.0.1/").withSecure(true)
                        .withUrls(new String[]{pin}).build())
                .withDevice(CardAppDeviceConfiguration.builder().withDeviceId(R.drawable.app_icon)
                        .withSerialNumber("device-1").withDeviceName("1.0").build())
                .build());
        // Asks the factory for the stack of the public-key-pinning mode; the third argument is
        // null.
        HurlStack stack = new HurlStackFactory().create(context, HttpAuthModeEnum.PUBLIC_KEY_PINNING.getValue(), null);

        // An in-memory key store with an empty password, holding the server's private key and a
        // chain of just this certificate.
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        store.setKeyEntry("server", keys.getPrivate(), new char[0], new Certificate[]{certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, new char[0]);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        // No trust managers are given, so the server only presents its certificate.
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port; the backlog of 1 fits the single expected
        // connection.
        try (SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The server handshakes on its own thread so that the request below can run on this
            // one.
            Thread serving = new Thread(() -> {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                } catch (IOException expected) {
                    // the client breaks off the handshake
                }
            });
            serving.start();
            try {
                // The request must fail during the handshake. If it succeeds, control falls
                // through to the AssertionError at the end.
                stack.executeRequest(new StringRequest(Request.Method.GET,
                        "https://127.0.0.1:" + server.getLocalPort() + "/", null, null), new HashMap<>());
            } catch (IOException failure) {
                // Waits up to 10 seconds for the server thread to finish before returning.
                serving.join(10000);
                // The CertificateException may be wrapped inside other exceptions, so the cause
                // chain is walked. A failure without one is rethrown unchanged.
                for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
                    if (cause instanceof CertificateException) {
                        return (CertificateException) cause;
                    }
                }
                throw failure;
            }
        }
        throw new AssertionError("the handshake must fail");
    }
}
