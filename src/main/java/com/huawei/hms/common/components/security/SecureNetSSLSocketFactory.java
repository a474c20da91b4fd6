/*
 * Supplies TLS pieces for network code: an SSLSocketFactory, a hostname verifier and an X509 trust
 * manager, each built from the library's SSL helpers using the application context from
 * Environment. Failures are reported differently: the factory turns them into COMException, while
 * the trust manager returns null.
 */
package com.huawei.hms.common.components.security;

import android.content.Context;

import app.logging.LogManager;
import app.security.net.android.common.ssl.AppX509TrustManager;
import app.security.net.android.common.ssl.SslSocketFactoryProvider;

import com.huawei.hms.common.system.COMException;
import com.huawei.hms.common.system.Environment;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SecureNetSSLSocketFactory {

    public static final String TAG = "SecureNetSSLSocketFactory";

    /**
     * Every checked failure is logged with one fixed message and rethrown as a new COMException
     * that carries no cause, so the original exception's type and text are not passed on.
     */
    public static SSLSocketFactory get() throws COMException {
        try {
            return SslSocketFactoryProvider.getSocketFactory(Environment.getApplicationContext());
        } catch (GeneralSecurityException | IOException e) {
            LogManager.error(TAG, "Init SSLSocketFactory exception");
            throw new COMException();
        } catch (IllegalAccessException e) {
            LogManager.error(TAG, "Init SSLSocketFactory exception");
            throw new COMException();
        }
    }

    /**
     * Returns the provider's shared static verifier; no context is needed.
     */
    public static HostnameVerifier hostnameVerifier() {
        return SslSocketFactoryProvider.HOSTNAME_VERIFIER;
    }

    /**
     * Returns null both when the context is null and when the constructor throws. In the throwing
     * case control falls through the catch, so both log messages are written.
     */
    public static X509TrustManager trustManager() {
        Context applicationContext;
        try {
            applicationContext = Environment.getApplicationContext();
            if (applicationContext != null) {
                return new AppX509TrustManager(applicationContext);
            }
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            LogManager.error(TAG, "Init HiCloudX509TrustManager exception");
        }
        LogManager.error(TAG, "App Context is null, init HiCloudX509TrustManager fail.");
        return null;
    }
}
