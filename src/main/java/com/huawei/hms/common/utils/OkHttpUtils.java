package com.huawei.hms.common.utils;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.SecureNetSSLSocketFactory;
import com.huawei.hms.common.system.COMException;

import d.F;
import d.n;
import d.s;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

public final class OkHttpUtils {

    /**
     * Built once at class load, and every builder from getSecurityBuilder starts from it.
     */
    public static final F SECURITY_CLIENT = initClient();

    public static F.a_2 getSecurityBuilder() {
        // The builder copies the shared client's settings; the next two calls replace them with
        // new n and s instances.
        F.a_2 builder = SECURITY_CLIENT.s();
        builder.a((new n()));
        builder.a((new s()));
        return builder;
    }

    /**
     * A null builder is a no-op. The literals match MAX_IDLE_CONNECTION, MAX_IDLE_TIME (minutes)
     * and MAX_REQUEST, so keep them in step.
     */
    public static void increaseRequestPool(F.a_2 builder) {
        if (builder == null) {
            return;
        }
        int maxIdleConnection = 10;
        long maxIdleTime = 10;
        builder.a(new n(maxIdleConnection, maxIdleTime, TimeUnit.MINUTES));
        s dispatcher = new s();
        int maxRequest = 100;
        dispatcher.a(maxRequest);
        dispatcher.b(maxIdleConnection);
        builder.a(dispatcher);
    }

    public static F initClient() {
        F.a_2 builder = new F.a_2();
        X509TrustManager trustManager = SecureNetSSLSocketFactory.trustManager();
        builder.a(SecureNetSSLSocketFactory.hostnameVerifier());
        // If the socket factory cannot be obtained, the client is still built, and the hostname
        // verifier set above stays in place.
        try {
            builder.a(SecureNetSSLSocketFactory.get(), trustManager);
        } catch (COMException e) {
            LogManager.error(TAG, "set sslSocket Factory fail, weak cipher may be used.");
        }
        return builder.a();
    }

    public static final String TAG = "OkHttpUtils";

    public static final int MAX_REQUEST = 100;

    public static final int MAX_IDLE_CONNECTION = 10;

    public static final int MAX_IDLE_TIME = 10;
}
