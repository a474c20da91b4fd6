/*
 * Wraps Glide loads made from the application context. One path only prefetches an image into the
 * disk cache and reports to a listener. Two blocking paths return a Bitmap: one applies rounded
 * corners at a target size, and one uses an override size and can restrict http sources to cached
 * copies. Every path goes through addFormat to choose the decode format. Both Bitmap methods
 * return null instead of throwing when the source is empty or the load fails.
 */
package com.huawei.hms.common.components.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.logging.LogManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ScreenUtils;
import com.huawei.hms.common.utils.StringUtils;

import java.util.concurrent.ExecutionException;

/**
 * glide 辅助类
 */
public class GlideHelper {

    public final static String TAG = "GlideHelper";

    public static RequestOptions addFormat(RequestOptions requestOptions) {
        DecodeFormat decodeFormat;
        // The default decode format is used only above API 23 outside pad mode. Otherwise RGB_565
        // is used, which takes 2 bytes per pixel instead of 4 and has no alpha.
        if (Build.VERSION.SDK_INT > 23 && !ScreenUtils.isEnterPadMode()) {
            decodeFormat = DecodeFormat.DEFAULT;
        } else {
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        }
        return requestOptions.format(decodeFormat);
    }

    /**
     * Does not block: submit starts the load, and the listener receives the outcome.
     */
    public static void downloadPic(String str, RequestListener<Drawable> requestListener) {
        RequestBuilder<Drawable> onlyDownloadRequest = getOnlyDownloadRequest(str);
        onlyDownloadRequest.addListener(requestListener);
        onlyDownloadRequest.submit();
    }

    public static Bitmap getBitmap(String str, int radius, int width, int height) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            // RoundedCorners rounds by radius pixels. onlyRetrieveFromCache(false) lets the load
            // fetch from the source when the caches miss.
            RequestOptions requestOptions = addFormat(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)).diskCacheStrategy(DiskCacheStrategy.ALL).onlyRetrieveFromCache(false));
            RequestBuilder<Bitmap> requestBuilder = Glide.with(Environment.getApplicationContext()).asBitmap();
            requestBuilder.load(str);
            // get blocks the calling thread until the load ends. Interruption or a load error is
            // logged and gives null.
            return requestBuilder.apply(requestOptions).submit(width, height).get();
        } catch (InterruptedException e) {
            LogManager.error(TAG, e);
            return null;
        } catch (ExecutionException e) {
            LogManager.error(TAG, e);
            return null;
        }
    }

    public static RequestBuilder<Drawable> getOnlyDownloadRequest(String str) {
        return Glide.with(Environment.getApplicationContext()).load(str).apply(addFormat(getOnlyDownloadRequestOptions()));
    }

    public static RequestOptions getOnlyDownloadRequestOptions() {
        // DATA keeps the original fetched bytes on disk, and skipMemoryCache keeps the result out
        // of memory. The request therefore only warms the disk cache, at low priority.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);
    }

    public static Bitmap getBitmap(String str, int width, int height, boolean checkHttp) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            RequestOptions options = new RequestOptions().override(width, height).diskCacheStrategy(DiskCacheStrategy.ALL);
            if (checkHttp) {
                // With checkHttp set, sources starting with "http" are served only from cache, so
                // a miss fails the load and ends in null. Other sources load normally.
                options = options.onlyRetrieveFromCache(str.startsWith("http"));
            }
            RequestBuilder<Bitmap> requestBuilder = Glide.with(Environment.getApplicationContext()).asBitmap().apply(addFormat(options));
            requestBuilder.load(str);
            // Calling submit() without sizes uses the override(width, height) set above.
            return requestBuilder.submit().get();
        } catch (InterruptedException e) {
            LogManager.error(TAG, e);
            return null;
        } catch (ExecutionException e) {
            LogManager.error(TAG, e);
            return null;
        }
    }
}
