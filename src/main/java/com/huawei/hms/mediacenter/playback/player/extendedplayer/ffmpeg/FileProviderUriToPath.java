/*
 * Maps a content URI served by an androidx FileProvider back to a canonical file path. It
 * reflectively calls FileProvider's private getPathStrategy(Context, String) for the URI's
 * authority, then calls the nested PathStrategy's getFileForUri(Uri) on the result. Each step
 * returns null when an argument is missing, a method cannot be found or an invocation yields
 * nothing, so callers only need a null check.
 */
package com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.logging.LogManager;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.ReflectionUtils;
import com.huawei.hms.common.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Method;

/**
 * uri to path
 */
public class FileProviderUriToPath {
    public static final String TAG = "FileProviderUriToPath";

    /**
     * fpUri 2 Path
     */
    public static String getFPUriToPath(Context context, Uri uri) {
        // A blank authority is rejected up front because the path strategy is looked up by
        // authority.
        if (context == null || uri == null || StringUtils.isBlank(uri.getAuthority())) {
            LogManager.info(TAG, "context uri or uri.getAuthority is null");
            return null;
        }
        String authority = uri.getAuthority();
        Method getPathStrategy =
            ReflectionUtils.getDeclaredMethod(FileProvider.class, "getPathStrategy", Context.class, String.class);
        if (getPathStrategy == null) {
            return null;
        }
        ReflectionUtils.setAccessible(getPathStrategy, true);
        // The nested type is found by its binary name, FileProvider$PathStrategy.
        Method getFileForUri = ReflectionUtils
            .getDeclaredMethod(FileProvider.class.getName() + "$PathStrategy", "getFileForUri", Uri.class);
        if (getFileForUri == null) {
            return null;
        }
        ReflectionUtils.setAccessible(getFileForUri, true);
        // The null receiver means getPathStrategy is invoked as a static method.
        Object pathStrategy = ReflectionUtils.invoke(getPathStrategy, null, context, authority);
        if (pathStrategy == null) {
            LogManager.info(TAG, "invoke is null");
            return null;
        }
        Object result = ReflectionUtils.invoke(getFileForUri, pathStrategy, uri);
        // Any result other than a File, including null, yields null.
        if (result instanceof File) {
            return FileUtils.getCanonicalPath((File) result);
        }
        return null;
    }
}
