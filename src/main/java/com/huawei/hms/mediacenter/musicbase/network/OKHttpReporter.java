package com.huawei.hms.mediacenter.musicbase.network;

import okhttp3.Call;

import java.util.LinkedHashMap;

/**
 * Report private information
 *
 */
public interface OKHttpReporter {
    /**
     * Report information
     *
     * @param call       is the network call
     * @param additional is addition report data
     * @param duration   is the total time spend for the network request
     */
    void report(Call call, LinkedHashMap<String, String> additional, long duration);
}
