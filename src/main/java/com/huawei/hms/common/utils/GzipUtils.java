/*
 * Converts between text and gzip-compressed bytes in memory: zip encodes a string as UTF-8 and
 * gzips it, and unzip inflates gzip bytes and decodes them as UTF-8, so the output of one is the
 * input of the other. Neither method throws; both log and return an empty value ("" or an empty
 * array), so callers cannot tell empty input from input that failed.
 */
package com.huawei.hms.common.utils;

import android.text.TextUtils;

import app.logging.LogManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {
    /**
     * Cap on inflated output, 83886080 bytes (80 × 1024 × 1024); unzip returns "" once the running
     * total reaches it, so a small compressed payload cannot grow without bound in memory.
     */
    public static final int MAX_SIZE = 83886080;
    public static final String TAG = "GzipUtils";

    public static String unzip(byte[] bytes) {
        if (ArrayUtils.isEmpty(bytes)) {
            return "";
        }
        GZIPInputStream gzipInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            int total = 0;
            while (true) {
                // Reads up to 1024 inflated bytes per pass, and a negative count marks the end of
                // the gzip stream; input that is not gzip raises IOException here or in the
                // constructor and ends in the catch.
                int read = gzipInputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                total += read;
                // give up on data that inflates beyond the size limit
                if (total >= MAX_SIZE) {
                    return "";
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toString("utf-8");
        } catch (IOException e) {
            LogManager.exception(TAG, "unzip failed", e);
            return "";
        } finally {
            CloseUtils.close(gzipInputStream);
            CloseUtils.close(byteArrayInputStream);
            CloseUtils.close(byteArrayOutputStream);
        }
    }

    public static byte[] zip(String text) {
        if (TextUtils.isEmpty(text)) {
            return new byte[0];
        }
        GZIPOutputStream gzipOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream(text.length());
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(text.getBytes(StandardCharsets.UTF_8));
            // closing finishes the gzip stream before the bytes are read
            CloseUtils.close(gzipOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            LogManager.error(TAG, "zip failed");
            return new byte[0];
        } finally {
            CloseUtils.close(gzipOutputStream);
            CloseUtils.close(byteArrayOutputStream);
        }
    }
}
