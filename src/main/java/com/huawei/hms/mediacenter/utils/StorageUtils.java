/*
 * Finds internal (emulated) and external storage roots through the platform StorageManager,
 * reports free space, and builds Music and ringtone directory paths under those roots.
 * getStoragePath walks the volume list and returns the first volume whose emulated flag matches
 * the request and whose path is non-empty and not USB; the root-path getters fall back to the
 * primary external storage directory. The static storageManager is set by init(), which the
 * constructor calls. Until then getVolumeList returns an empty array and isRootPathMounted returns
 * false, so root lookups land on the default path.
 */
package com.huawei.hms.mediacenter.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.utils.PathUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 媒体存储（内外部存储空间）相关的工具类
 *
 */
public final class StorageUtils {
    /**
     * 音乐文件存放的文件夹名
     */
    public static final String MUSIC_STORAGE_FOLDER = "Music";


    /**
     * 铃声存放的文件夹
     */
    public static final String RINGTONE_STORAGE_FOLDER = "ringtone";

    /**
     * Evaluated once at class load and used by both root getters when no volume matches.
     */
    public static final String DEFAULT_PATH =
        Environment.getExternalStorageDirectory().getPath();

    public static final String TAG = "StorageUtils";

    /**
     * Shared static handle, set only by init(); volume lookup, USB detection and mount checks all
     * read it.
     */
    public static StorageManager storageManager;

    /**
     * USB存储
     */
    public static final String USB_STORAGE = "/mnt/usb";

    /**
     * mInnerRingtone ringtone path of internal storage.
     */
    public String mInnerRingtone;

    /**
     * mOuterRingtone ringtone path of external storage.
     */
    public String mOuterRingtone;

    /**
     * init() must run first because the ringtone paths are resolved through the volume list. Both
     * paths are computed once here and not refreshed.
     */
    public StorageUtils() {
        init();
        mInnerRingtone = StorageUtils.getPointRingDir(true);
        mOuterRingtone = StorageUtils.getPointRingDir(false);
        LogManager.info(TAG,
            "Inner ringtone:" + mInnerRingtone + ", mOuterRingtone:" + mOuterRingtone);
    }

    /**
     * 预存空间大小，单位：字节
     */
    public static final int DEFAULT_STORAGE = 20 * 1024 * 1024;

    /**
     * 获取指定的文件系统的剩余存储空间的总数
     *
     * @param path 文件路径
     * @return 剩余空间字节数
     */
    @SuppressWarnings("deprecation")
    public static long getStorageFreeSize(String path) {
        // 有parm才开始获取存储大小
        if (TextUtils.isEmpty(path)) {
            // An empty path, or one StatFs rejects with IllegalArgumentException, reports 0 free
            // bytes.
            return 0;
        }
        StatFs stat;
        long blockSize;
        int availableBlocks;
        try {
            stat = new StatFs(path);
            // blockSize is a long, so the product with the int block count is computed in long
            // without int overflow.
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        } catch (IllegalArgumentException e) {
            LogManager.error(TAG, "IllegalArgumentException :  " + e.getMessage());
            return 0;
        }

        // 根据需求可修改b/k/m/g的单位
        return blockSize * availableBlocks;

    }

    /**
     * 指定存储空间的剩余大小
     *
     * @return 内容字节数
     */
    public static long getStorageFreeSize(boolean isInnerStorage) {
        // The inner branch gets the default-path fallback, but the external branch passes
        // getStoragePath(false) directly, so with no external volume it is null and reports 0.
        return isInnerStorage ? getStorageFreeSize(StorageUtils.getInternalStoragePath())
            : getStorageFreeSize(StorageUtils.getStoragePath(false));
    }

    /**
     * 检测指定的存储空间，是否够用，内部存储默认预存20M
     *
     * @param length 文件大小
     * @return 是否满足
     */
    public static boolean isHaveStorageSize(long length, boolean isInnerStorage) {
        // Internal storage must keep 20 MiB spare and the test is strict. Example: 100 MiB free
        // and an 80 MiB file give 80+20 = 100, not below 100, so false.
        boolean isHave = (isInnerStorage ? DEFAULT_STORAGE : 0) + length < getStorageFreeSize(
            isInnerStorage);
        LogManager.debug(TAG,
            "isHaveStorageSize:" + isHave + "  isInner:" + isInnerStorage + "  length:"
                + length);
        return isHave;
    }

    /**
     * 内部存储根路径
     *
     * @return 内部存储根路径
     */
    public static String getInternalStoragePath() {
        String path = getStoragePath(true);
        if (TextUtils.isEmpty(path)) {
            path = DEFAULT_PATH;
        }
        return path;
    }

    /**
     * 外部存储根路径
     *
     * @return 外部存储根路径
     */
    public static String getExternalStoragePath() {
        // With no external volume this returns the same default root as internal storage.
        String path = getStoragePath(false);
        if (TextUtils.isEmpty(path)) {
            path = DEFAULT_PATH;
        }
        return path;
    }

    /**
     * 铃声存放指定存储目录路径
     *
     * @param isInnerStorage 是否内部存储
     * @return path
     */
    public static String getPointRingDir(boolean isInnerStorage) {
        LogManager.debug(TAG, "getPointRingDir... isInner:" + isInnerStorage);
        // Produces the media directory followed by a separator, "ringtone" and a trailing
        // separator.
        StringBuffer sbPath = new StringBuffer()
            .append(getPointMeidaDir(isInnerStorage))
            .append(PathUtils.FILE_SEPARATOR)
            .append(RINGTONE_STORAGE_FOLDER).append(PathUtils.FILE_SEPARATOR);
        LogManager.debug(TAG, "getPointRingDir.");
        return sbPath.toString();
    }

    /**
     * 获取媒体文件指定存储目录路径
     *
     * @param isInnerStorage 是否内部存储
     * @return path
     */
    public static String getPointMeidaDir(boolean isInnerStorage) {
        // The Music segment uses the folder's spelling on disk when one exists, so an existing
        // "music" directory is reused rather than a second one being created beside it.
        String path = isInnerStorage ? getInternalStoragePath() : getExternalStoragePath();

        StringBuffer sbPath = new StringBuffer()
            .append(path)
            .append(PathUtils.FILE_SEPARATOR)
            .append(getExitMusicPath(path, MUSIC_STORAGE_FOLDER));
        return sbPath.toString();
    }

    /**
     * 判断Music目录是否存在
     *
     * @param rootPath rootPath
     * @return musicPath
     */
    public static String getExitMusicPath(String rootPath, final String direcFolderName) {
        // Returns the on-disk name of a child of rootPath that matches direcFolderName ignoring
        // case. An exact-case match is preferred; otherwise the first listed match is used, and
        // listing order is not defined. A null, missing or non-directory root, or no match,
        // returns the given name unchanged.
        if (null != rootPath) {
            File rootFile = new File(rootPath);
            if (rootFile.exists() && rootFile.isDirectory()) {
                FilenameFilter filter = new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.equalsIgnoreCase(direcFolderName);
                    }
                };
                String[] pathList = rootFile.list(filter);
                if (null != pathList && pathList.length > 0) {
                    for (int i = 0; i < pathList.length; i++) {
                        if (direcFolderName.equals(pathList[i])) {
                            return direcFolderName;
                        }
                    }
                    return pathList[0];
                }
            }
        }
        return direcFolderName;
    }

    /**
     * 判断是否USB存储路径
     *
     * @param path path
     * @param volume volume
     * @return true if usb
     */
    @SuppressLint("NewApi")
    public static boolean isUsbPath(StorageVolume volume, String path) {
        boolean isUsbPath = false;
        // On API 22 and lower only the fixed /mnt/usb path counts as USB. Newer releases resolve
        // the volume's UUID to VolumeInfo and test its disk, and no UUID or no VolumeInfo means
        // not USB.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            isUsbPath = USB_STORAGE.equals(path);
        } else {
            String uuid = volume.getUuid();
            if (TextUtils.isEmpty(uuid)) {
                return false;
            }

            VolumeInfo volumeInfo = storageManager.findVolumeByUuid(uuid);
            if (volumeInfo == null) {
                return false;
            }

            DiskInfo diskInfo = volumeInfo.getDisk();
            if (diskInfo != null && diskInfo.isUsb()) {
                isUsbPath = true;
            }
        }
        return isUsbPath;
    }

    /**
     * 判断是否可用的Path Usb和空Path不通过
     *
     * @param path path
     * @return true if useless
     */
    public static boolean isUselessPath(String path, StorageVolume volume) {
        // Empty paths and USB volumes are never chosen as storage roots.
        return TextUtils.isEmpty(path) || isUsbPath(volume, path);
    }

    /**
     * 指定存储空间路径
     *
     * @return 存储路径，找不到时返回null
     */
    @SuppressLint("NewApi")
    public static String getStoragePath(boolean isInnerStorage) {
        StorageVolume[] storageVolumes = getVolumeList();
        if (null != storageVolumes) {
            for (StorageVolume storageVolume : storageVolumes) {
                // Passes when isEmulated equals isInnerStorage, so internal means an emulated
                // volume and external a non-emulated one; with no usable match the method returns
                // null.
                if (!(storageVolume.isEmulated() ^ isInnerStorage)) {
                    String path = storageVolume.getPath();
                    if (!isUselessPath(path, storageVolume)) {
                        return path;
                    }
                }
            }
        }
        return null;
    }

    public static void init() {
        // Context comes from the common Environment helper, not android.os.Environment.
        Context context = com.huawei.hms.common.system.Environment.getApplicationContext();
        storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    /**
     * 是否在SD卡上面
     *
     * @return true/false
     */
    public static boolean isSdCardAvailable() {
        // True only when a non-USB external volume exists and its state is MEDIA_MOUNTED.
        String path = getStoragePath(false);
        return isRootPathMounted(path);
    }

    /**
     * 判断是否可用的Path
     *
     * @param rootPath rootPath
     * @return true if pass
     */

    public static boolean isRootPathMounted(String rootPath) {
        // A null storageManager or an empty path gives false without querying.
        if (!TextUtils.isEmpty(rootPath) && null != storageManager) {
            String state = storageManager.getVolumeState(rootPath);
            LogManager.debug(TAG, "isSdCardAvailable state:" + state);
            return Environment.MEDIA_MOUNTED.equals(state);
        }
        return false;
    }

    /**
     * 判断文件是否存在SD卡里。
     *
     * @param path path
     * @return true if pass
     */
    public static boolean isSdStorageByPath(String path) {
        // With a mounted card, a file counts as on SD only inside the external root. Without one,
        // it counts when it is neither under the internal root nor under the data directory.
        if (isSdCardAvailable()) {
            return PathUtils.isFileInDir(path, getExternalStoragePath());
        } else {
            return !PathUtils.isFileInDir(path, getInternalStoragePath()) && !PathUtils
                .isFileInDir(path,
                    Environment.getDataDirectory().getAbsolutePath());
        }
    }

    @SuppressLint("NewApi")
    public static StorageVolume[] getVolumeList() {
        // Both failure paths give an empty array, so getStoragePath's loop simply finds nothing.
        if (null == storageManager) {
            return new StorageVolume[0];
        }

        try {
            return storageManager.getVolumeList();
        } catch (Exception e) {
            LogManager.error(TAG, "getVolumeList exception");
            return new StorageVolume[0];
        }
    }
}
