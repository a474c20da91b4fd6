/*
 * Holds one shared OkHttpClient, built at class load with SecureNetSSLSocketFactory's hostname
 * verifier and socket factory, plus helpers for clients derived from it. getSecurityBuilder copies
 * its settings but gives a fresh connection pool and dispatcher, so derived clients share no
 * connections or request queue with it. increaseRequestPool then raises a builder's limits.
 */
package com.huawei.hms.common.utils;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.SecureNetSSLSocketFactory;
import com.huawei.hms.common.system.COMException;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

public final class OkHttpUtils {

    public static final OkHttpClient SECURITY_CLIENT = initClient();

    public static OkHttpClient.Builder getSecurityBuilder() {
        OkHttpClient.Builder builder = SECURITY_CLIENT.newBuilder();
        builder.connectionPool((new ConnectionPool()));
        builder.dispatcher((new Dispatcher()));
        return builder;
    }

    public static void increaseRequestPool(OkHttpClient.Builder builder) {
        if (builder == null) {
            return;
        }
        int maxIdleConnection = 10;
        long maxIdleTime = 10;
        // Keeps up to 10 idle connections for 10 minutes; the dispatcher allows 100 requests at
        // once and 10 per host, reusing the value of maxIdleConnection.
        builder.connectionPool(new ConnectionPool(maxIdleConnection, maxIdleTime, TimeUnit.MINUTES));
        Dispatcher dispatcher = new Dispatcher();
        int maxRequest = 100;
        dispatcher.setMaxRequests(maxRequest);
        dispatcher.setMaxRequestsPerHost(maxIdleConnection);
        builder.dispatcher(dispatcher);
    }

    public static OkHttpClient initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        X509TrustManager trustManager = SecureNetSSLSocketFactory.trustManager();
        builder.hostnameVerifier(SecureNetSSLSocketFactory.hostnameVerifier());
        try {
            // If the factory throws COMException, the error is logged and the client keeps
            // OkHttp's default socket factory.
            builder.sslSocketFactory(SecureNetSSLSocketFactory.get(), trustManager);
        } catch (COMException e) {
            LogManager.error(TAG, "set sslSocket Factory fail, weak cipher may be used.");
        }
        return builder.build();
    }

    public static final String TAG = "OkHttpUtils";

    public static final int MAX_REQUEST = 100;

    public static final int MAX_IDLE_CONNECTION = 10;

    public static final int MAX_IDLE_TIME = 10;
}
