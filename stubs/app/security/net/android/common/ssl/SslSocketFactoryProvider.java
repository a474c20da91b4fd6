package app.security.net.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Stand-in for the secure-network library's socket factory provider: a TLS socket factory over
 * the platform's default trust store, and a strict (RFC 2818) hostname verifier.
 */
public final class SslSocketFactoryProvider {
    public static final HostnameVerifier HOSTNAME_VERIFIER = OkHostnameVerifier.INSTANCE;

    private SslSocketFactoryProvider() {
    }

    public static SSLSocketFactory getSocketFactory(Context context)
            throws GeneralSecurityException, IOException, IllegalAccessException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] {new AppX509TrustManager(context)}, new SecureRandom());
        return sslContext.getSocketFactory();
    }
}
