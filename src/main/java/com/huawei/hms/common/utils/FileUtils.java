/*
 * Static helpers for local files and directories: existence checks, path canonicalisation, suffix
 * matching, size-capped reading, byte writing and deletion, plus a MediaStore lookup for audio
 * rows. Suffix checks run from isFile and isApeFile through getFileSuffix(path) into
 * getFileSuffix(path, prefix), which works on the path returned by getCanonicalPath.
 * isFileExists(String) turns to isPreLoadMediaExist, which builds a selection and hands it to
 * isContentResolverExist, only when the file is missing on disk, the isEMUI9 check holds and
 * PreLoadFilePath accepts the path. No state is kept between calls.
 */
package com.huawei.hms.common.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.PreLoadFilePath;
import com.huawei.hms.common.system.Environment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class FileUtils {

    public static final String TAG = "FileUtils";

    /**
     * Equals 1,048,576 bytes.
     */
    public static final int ONE_MB = 1024 * 1024;

    /**
     * Returns false without trying to delete when the file is null or missing; otherwise it
     * returns what File.delete reports, and a failed delete is logged.
     */
    public static boolean deleteFile(File file) {
        LogManager.info(TAG, "deleteFile");
        boolean result = false;
        if (file == null || !file.exists()) {
            return result;
        }
        result = file.delete();
        if (!result) {
            LogManager.error(TAG, "delDecryptedFile ERROR");
        }
        return result;
    }

    /**
     * Returns null only for a null file; if canonical resolution throws IOException it falls back
     * to the absolute path, so any non-null file yields a non-null path.
     */
    public static String getCanonicalPath(File file) {
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            LogManager.warn(TAG, "CanonicalPath is not avaliable.");
            return file.getAbsolutePath();
        }
    }

    /**
     * Returns 0 for an empty path, a missing file or a zero-length file, because the check goes
     * through isFileExists(File), which needs length greater than 0.
     */
    public static Long getFileLastModified(String path) {
        String tmpPath;
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        // Everything up to and including the last colon is dropped, e.g. "x:/sdcard/a.mp3" becomes
        // "/sdcard/a.mp3"; a path with no colon is used as is.
        if (path.contains(":")) {
            tmpPath = path.substring(path.lastIndexOf(":") + 1);
        } else {
            tmpPath = path;
        }
        File file = new File(tmpPath);
        return isFileExists(file) ? file.lastModified() : 0L;
    }

    /**
     * The suffix keeps its dot and original case, e.g. "/music/song.APE" gives ".APE".
     */
    public static String getFileSuffix(String path) {
        return getFileSuffix(path, ".");
    }

    public static boolean isApeFile(String filePath) {
        return isFile(filePath, ".ape");
    }

    /**
     * Count starts at -1, so an exception thrown before the query finishes leaves the result
     * false; a null cursor counts as 0 rows. A null selectionArgs list throws inside the try and
     * also ends as false.
     */
    public static boolean isContentResolverExist(Uri uri, String selection, ArrayList<String> selectionArgs) {
        Cursor cursor = null;
        int count = -1;
        try {
            cursor = Environment.getApplicationContext().getContentResolver().query(uri, null, selection, selectionArgs.toArray(new String[selectionArgs.size()]), null);
            if (cursor != null) {
                count = cursor.getCount();
            } else {
                count = 0;
            }
            LogManager.info(TAG, "isContentResolverExist: cursor = " + (cursor != null ? Integer.valueOf(count) : null));
        } catch (Exception e) {
            LogManager.error(TAG, e.toString());
        } finally {
            CloseUtils.close(cursor);
        }
        return count > 0;
    }

    /**
     * The match ignores case but compares against a suffix that keeps its dot, so ".mp3" matches
     * "a.MP3" while "mp3" never matches; a path with no dot gives a null suffix and false.
     */
    public static boolean isFile(String filePath, String suffix) {
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(suffix)) {
            return suffix.equalsIgnoreCase(getFileSuffix(filePath));
        }
        return false;
    }

    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            boolean file = isFileExists(new File(path));
            // The on-disk result is returned as soon as the file exists, the isEMUI9 check fails
            // or the path is not a preload path; MediaStore is asked only when all three fail.
            if (file || !EmuiUtils.isEMUI9() || !PreLoadFilePath.isPreLoadPath(path)) {
                return file;
            }
            LogManager.info(TAG, "Pre-loaded or system song,return!");
            return isPreLoadMediaExist(path);
        } catch (Exception e) {
            LogManager.debug(TAG, "FileUtils", e);
            return false;
        }
    }

    /**
     * Directories and zero-length files count as missing; only a regular file holding at least one
     * byte passes.
     */
    public static boolean isFileExists(File file) {
        return file != null && file.exists() && file.isFile() && file.length() > 0;
    }

    /**
     * True only for a directory with at least one entry; an empty directory, or one whose list()
     * returns null, gives false.
     */
    public static boolean isFolderExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            if (!file.exists() || !file.isDirectory()) {
                return false;
            }
            String[] tempList = file.list();
            if (tempList == null || tempList.length <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LogManager.debug(TAG, "FileUtils", e);
            return false;
        }
    }

    /**
     * Unlike isFolderExists, any existing directory passes, even an empty one.
     */
    public static boolean isFolderReallyExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            if (!file.exists() || !file.isDirectory()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LogManager.debug(TAG, "FileUtils", e);
            return false;
        }
    }

    /**
     * The selection becomes "is_music=? and _data=?" with arguments "1" and filePath, so it
     * matches rows flagged as music whose _data equals the path exactly.
     */
    public static boolean isPreLoadMediaExist(String filePath) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        StringBuffer selectionNew = new StringBuffer("is_music=?");
        ArrayList<String> selectArgs = new ArrayList<>();
        selectArgs.add("1");
        selectionNew.append(" and _data=?");
        selectArgs.add(filePath);
        return isContentResolverExist(uri, selectionNew.toString(), selectArgs);
    }

    // Returns an empty array if the file cannot be read or reaches maxSize bytes.
    public static byte[] read(String path, int maxSize) {
        // An empty path or a negative maxSize returns an empty array without touching the file.
        if (!StringUtils.isEmpty(path) && maxSize >= 0) {
            File file = new File(path);
            LogManager.info(TAG, "read");
            if (!isFileExists(file)) {
                LogManager.warn(TAG, "file not exist");
                return new byte[0];
            }
            FileInputStream is = null;
            BufferedInputStream bi = null;
            ByteArrayOutputStream baos = null;
            try {
                is = new FileInputStream(file);
                bi = new BufferedInputStream(is);
                baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = 0;
                int size = 0;
                while (true) {
                    int read = bi.read(buf);
                    len = read;
                    if (read < 0) {
                        byte[] byteArray = baos.toByteArray();
                        CloseUtils.close(is);
                        CloseUtils.close(bi);
                        CloseUtils.close(baos);
                        return byteArray;
                    } else if (size + len >= maxSize) {
                        byte[] bArr = new byte[0];
                        CloseUtils.close(is);
                        CloseUtils.close(bi);
                        CloseUtils.close(baos);
                        return bArr;
                    } else {
                        size += len;
                        baos.write(buf, 0, len);
                    }
                }
            } catch (IOException e) {
                LogManager.error(TAG, "read file failed");
                CloseUtils.close(is);
                CloseUtils.close(bi);
                CloseUtils.close(baos);
                return new byte[0];
            } catch (Throwable th) {
                CloseUtils.close(is);
                CloseUtils.close(bi);
                CloseUtils.close(baos);
                throw th;
            }
        } else {
            return new byte[0];
        }
    }

    /**
     * Does nothing when the file or the bytes are null. A missing file is created first, and an
     * existing one is overwritten from the start because the stream does not append. Failures are
     * only logged, so the caller cannot tell that the write failed.
     */
    public static void saveBytesToInnerFile(byte[] bytes, File file) {
        if (file != null && bytes != null) {
            FileOutputStream fos = null;
            try {
                if (file.exists() || file.createNewFile()) {
                    fos = new FileOutputStream(file);
                    fos.write(bytes);
                    fos.flush();
                }
            } catch (FileNotFoundException e) {
                LogManager.error(TAG, "FileUtilsException of saveBytesToFile");
            } catch (IOException e2) {
                LogManager.error(TAG, "FileUtilsException of saveBytesToFile");
            } finally {
                CloseUtils.close(fos);
            }
        }
    }

    /**
     * Compares the folder part of destPath, as returned by PathUtils.getFolderPath, with rootPath
     * as a plain string prefix, so "/sdcard/Music2" starts with "/sdcard/Music". An empty folder
     * part gives false.
     */
    public static boolean startWith(String destPath, String rootPath) {
        boolean result = false;
        if (TextUtils.isEmpty(destPath) || TextUtils.isEmpty(rootPath)) {
            return false;
        }
        String dest = PathUtils.getFolderPath(destPath);
        if (!TextUtils.isEmpty(dest)) {
            result = dest.startsWith(rootPath);
        }
        return result;
    }

    /**
     * Returns the text from the last occurrence of prefix to the end of the canonical path, prefix
     * included, or null when prefix does not occur. The search covers the whole path, so
     * "/a/b.c/file" gives ".c/file".
     */
    public static String getFileSuffix(String filePath, String prefix) {
        if (filePath == null || prefix == null) {
            LogManager.error(TAG, "getFileSuffix filepath null!");
            return null;
        }
        // A canonical path resolves symbolic links, so the suffix is read from the resolved name,
        // not from the name passed in.
        String path = getCanonicalPath(new File(filePath));
        int idx = path.lastIndexOf(prefix);
        if (idx < 0 || idx >= path.length()) {
            LogManager.debug(TAG, "getFileSuffix suffix invalid!");
            return null;
        }
        return path.substring(idx);
    }
}
