/*
 * Glide fetcher that downloads a GlideUrl with an OkHttp call. loadData builds the request with
 * the URL's headers and enqueues it, and OkHttp later calls onResponse or onFailure, which pass a
 * stream or an error to the stored Glide callback. The stream and response body are kept in fields
 * so close(), run from loadData, cleanup and onFailure, can release them. cancel works through the
 * volatile call field, which it may read from another thread.
 */
package com.huawei.hms.mediacenter.utils.glide.okhttp3;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import com.huawei.hms.common.utils.CloseUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches an InputStream for a GlideUrl with OkHttp.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory client;
    public final GlideUrl url;
    public InputStream stream;
    public ResponseBody responseBody;
    public DataCallback<? super InputStream> callback;
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url.toStringUrl());

        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before enqueueing because the asynchronous result reads it from
        // this field.
        this.callback = callback;
        // Closing first drops any stream or body left from an earlier load on this fetcher.
        close();
        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void cleanup() {
        close();
        // With the callback nulled, a late onResponse or onFailure returns without reporting
        // anything.
        callback = null;
    }

    @Override
    public void cancel() {
        // The volatile field is read once into a local so the null check and the cancel act on the
        // same call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        close();
        DataCallback<? super InputStream> localCallback = callback;
        if (localCallback == null) {
            return;
        }
        localCallback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        responseBody = response.body();
        // OkHttp gives -1 when the server sent no length; the value is only used to build the
        // stream on success.
        long contentLength = responseBody.contentLength();
        if (response.isSuccessful()) {
            stream =
                ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            DataCallback<? super InputStream> localCallback = callback;
            if (localCallback == null) {
                return;
            }
            localCallback.onDataReady(stream);
        } else {
            DataCallback<? super InputStream> localCallback = callback;
            if (localCallback == null) {
                return;
            }
            // A non-success status becomes an HttpException carrying the status message and code,
            // e.g. 404 gives code 404; the stored body stays open until cleanup closes it.
            localCallback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    private void close() {
        CloseUtils.close(stream);
        stream = null;
        CloseUtils.close(responseBody);
        responseBody = null;
    }
}
