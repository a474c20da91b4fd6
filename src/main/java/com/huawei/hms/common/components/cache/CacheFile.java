/*
 * Keeps one object of type T in a file under the application's files directory. Saving turns the
 * object into JSON, then gzip, then AES-128 encryption; read runs the same steps in reverse. save
 * empties the file before it writes anything. saveAndCompare reads the old raw bytes first,
 * because save overwrites them. It then compares the decrypted old bytes with the new gzip bytes
 * to report whether the content changed. readByte rejects missing, unreadable or oversized files
 * by returning an empty array, and read turns that into null.
 */
package com.huawei.hms.common.components.cache;

import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.components.encrypt.AES128Encrypter;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.CloseUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.GsonUtils;
import com.huawei.hms.common.utils.GzipUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

public class CacheFile<T> {
    public static final String TAG = "CacheFile";
    /**
     * 10485760 is 10 × 1024 × 1024 bytes, 10 MiB. readByte checks the same value written as a
     * literal.
     */
    public static final int MAX_SIZE = 10485760;
    public final File file;

    public CacheFile(String name) {
        file = new File(Environment.getApplicationContext().getFilesDir() + File.separator + name);
    }

    public void clear() {
        LogManager.info(TAG, "clear");
        // The file is overwritten with zero bytes rather than deleted, so it still exists and a
        // later read returns null.
        FileUtils.saveBytesToInnerFile(new byte[0], file);
    }

    public T read(Type type) {
        LogManager.info(TAG, "start read");
        byte[] buf = readByte();
        LogManager.info(TAG, "get origin data");
        // An empty buffer, whether from a missing, empty, oversized or unreadable file, returns
        // null without trying to decrypt.
        if (!ArrayUtils.isEmpty(buf)) {
            byte[] buffer = AES128Encrypter.decrypt(buf);
            LogManager.info(TAG, "Get compressed content");
            String time = GzipUtils.unzip(buffer);
            LogManager.info(TAG, "get unzip data");
            return GsonUtils.fromJson(time, type);
        } else {
            return null;
        }
    }

    /**
     * Stores the data as encrypted gzip JSON and returns the unencrypted gzip bytes.
     */
    public byte[] save(T data) {
        LogManager.info(TAG, "start save");
        // clear runs before the null and JSON checks, so a failed save still wipes what was stored
        // before.
        clear();
        if (data == null) {
            LogManager.warn(TAG, "empty data");
            return new byte[0];
        } else {
            String gsonStr = GsonUtils.toJson(data);
            if (TextUtils.isEmpty(gsonStr)) {
                LogManager.info(TAG, "To gson error, just return");
                return new byte[0];
            } else {
                LogManager.info(TAG, "Get gson data");
                byte[] buffer = GzipUtils.zip(gsonStr);
                LogManager.info(TAG, "Get zip content");
                byte[] encryptContent = AES128Encrypter.encrypt(buffer);
                LogManager.info(TAG, "Get encrypt content");
                LogManager.info(TAG, "save byte");
                FileUtils.saveBytesToInnerFile(encryptContent, this.file);
                LogManager.info(TAG, "Save end");
                // This gzip buffer, not the encrypted bytes, is what saveAndCompare compares
                // against the decrypted old content.
                return buffer;
            }
        }
    }

    public boolean saveAndCompare(T data) {
        // Reading must come before save, because save clears the file and rewrites it.
        byte[] oldInfo = this.readByte();
        byte[] newInfo = this.save(data);
        // When nothing was saved, because of null data or a JSON failure, the result is reported
        // as a change.
        if (ArrayUtils.isEmpty(newInfo)) {
            return true;
        } else {
            byte[] bt = AES128Encrypter.decrypt(oldInfo);
            // The comparison is on gzip bytes, not on JSON text. It returns false only when the
            // old and new compressed bytes are identical.
            return !Arrays.equals(bt, newInfo);
        }
    }

    /**
     * Reads the raw file content; an empty array is returned when the file is missing,
     * unreadable or reaches MAX_SIZE bytes.
     */
    private byte[] readByte() {
        if (!FileUtils.isFileExists(this.file)) {
            return new byte[0];
        } else {
            FileInputStream fileStream = null;
            BufferedInputStream bufferedStream = null;
            ByteArrayOutputStream baos = null;

            try {
                fileStream = new FileInputStream(this.file);
                bufferedStream = new BufferedInputStream(fileStream);
                baos = new ByteArrayOutputStream();
                // The file is copied in chunks of 1024 bytes.
                byte[] buf = new byte[1024];
                int total = 0;

                while (true) {
                    int len = bufferedStream.read(buf);
                    if (len < 0) {
                        return baos.toByteArray();
                    }

                    total += len;
                    // The total includes the current chunk before it is written, so a file of
                    // exactly 10485760 bytes also gives an empty array. That limit is reached on
                    // the 10240th full chunk.
                    if (total >= 10485760) {
                        return new byte[0];
                    }

                    baos.write(buf, 0, len);
                }
            } catch (IOException e) {
                LogManager.error(TAG, "unzip failed");
                return new byte[0];
            } finally {
                // The finally block closes all three streams on every exit path, including the
                // early returns inside the loop.
                CloseUtils.close(fileStream);
                CloseUtils.close(bufferedStream);
                CloseUtils.close(baos);
            }
        }
    }
}
