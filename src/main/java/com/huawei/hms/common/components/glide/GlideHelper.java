package com.huawei.hms.common.components.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.logging.LogManager;

import c.b.a.c.b.s;
import c.b.a.c.b_2;
import c.b.a.g.g;
import c.b.a.g.h;
import c.b.a.g_2;
import c.b.a.j;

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

    public static h addFormat(h requestOptions) {
        b_2 decodeFormat;
        // Above API 23 and outside pad mode the default format is used. Otherwise PREFER_RGB_565
        // is used, which takes 2 bytes per pixel instead of 4 and drops alpha.
        if (Build.VERSION.SDK_INT > 23 && !ScreenUtils.isEnterPadMode()) {
            decodeFormat = b_2.DEFAULT;
        } else {
            decodeFormat = b_2.PREFER_RGB_565;
        }
        return requestOptions.a(decodeFormat);
    }

    /**
     * Nothing is returned; the outcome only reaches requestListener.
     */
    public static void downloadPic(String str, g<Drawable> requestListener) {
        j<Drawable> onlyDownloadRequest = getOnlyDownloadRequest(str);
        onlyDownloadRequest.b(requestListener);
        onlyDownloadRequest.D();
    }

    /**
     * Blocks the calling thread until the load finishes. Returns null for an empty string, an
     * interruption or a failed load.
     */
    public static Bitmap getBitmap(String str, int radius, int width, int height) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            h requestOptions = addFormat(new h().a(new c.b.a.c.d.a.s(radius)).a(s.a).a(false));
            j<Bitmap> requestBuilder = Glide.with(Environment.getApplicationContext()).a();
            requestBuilder.a(str);
            return (Bitmap) requestBuilder.a(requestOptions).c(width, height).get();
        } catch (InterruptedException e) {
            LogManager.error(TAG, e);
            return null;
        } catch (ExecutionException e) {
            LogManager.error(TAG, e);
            return null;
        }
    }

    public static j<Drawable> getOnlyDownloadRequest(String str) {
        return Glide.with(Environment.getApplicationContext()).a(str).a(addFormat(getOnlyDownloadRequestOptions()));
    }

    public static h getOnlyDownloadRequestOptions() {
        return new h().a(s.c_4).a(g_2.LOW).b(true);
    }

    /**
     * Blocks like the other getBitmap and returns null in the same cases.
     */
    public static Bitmap getBitmap(String str, int width, int height, boolean checkHttp) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            h options = new h().b(width, height).a(s.a);
            if (checkHttp) {
                // startsWith("http") also matches "https" URLs.
                options = options.a(str.startsWith("http"));
            }
            j<Bitmap> requestBuilder = Glide.with(Environment.getApplicationContext()).a().a(addFormat(options));
            requestBuilder.a(str);
            return (Bitmap) requestBuilder.D().get();
        } catch (InterruptedException e) {
            LogManager.error(TAG, e);
            return null;
        } catch (ExecutionException e) {
            LogManager.error(TAG, e);
            return null;
        }
    }
}
