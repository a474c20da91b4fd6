/*
 * Opens files, input and output streams and random-access files, choosing for each path between
 * plain java.io classes and the ExternalStorage variants from com.huawei.libcore.io. isUnSupport
 * makes the choice: the ExternalStorage variant is used only when SUPPORT is true, StorageUtils
 * places the path on SD storage, and WRITE_EXTERNAL_STORAGE is granted. SUPPORT is computed once
 * at class load from the SDK level, an EMUI 9 check and whether ExternalStorageFile can be loaded.
 */
package com.huawei.hms.mediacenter.utils;

import android.os.Build;

import com.huawei.hms.common.utils.EmuiUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.PermissionUtils;
import com.huawei.libcore.io.ExternalStorageFile;
import com.huawei.libcore.io.ExternalStorageFileInputStream;
import com.huawei.libcore.io.ExternalStorageFileOutputStream;
import com.huawei.libcore.io.ExternalStorageRandomAccessFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

/**
 * 9.0版本升级帮助类
 */
public final class PVersionSDUtils {
    /**
     * The && chain short-circuits, so isRealSupport runs only on P or later with EMUI 9.
     */
    public static final boolean SUPPORT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && EmuiUtils.isEMUI9() && isRealSupport();

    /**
     * 在9.0版本获取外置文件对象
     *
     * @param pathname 文件路径
     * @return 返回外置文件对象
     */
    public static File getFile(String pathname) {
        if (isUnSupport(pathname)) {
            return new File(pathname);
        }
        return new ExternalStorageFile(pathname);
    }

    /**
     * 在9.0版本获取外置文件输入对象
     *
     * @param pathname 文件路径
     * @return 返回外置文件输入对象
     * @throws FileNotFoundException FileNotFoundException
     */
    public static FileInputStream getFileInputStream(String pathname)
            throws FileNotFoundException {
        if (isUnSupport(pathname)) {
            return new FileInputStream(pathname);
        }
        return new ExternalStorageFileInputStream(pathname);
    }

    /**
     * 在9.0版本获取外置文件输出对象
     *
     * @param pathname 文件路径
     * @return 返回外置文件输出对象
     * @throws FileNotFoundException FileNotFoundException
     */
    public static FileOutputStream getFileOutputStream(String pathname)
            throws FileNotFoundException {
        if (isUnSupport(pathname)) {
            return new FileOutputStream(pathname);
        }
        return new ExternalStorageFileOutputStream(pathname);
    }

    /**
     * 在9.0版本获取外置文件读写对象
     *
     * @param pathname  文件路径
     * @param mode  文件访问类型
     * @return 返回外置文件读写对象
     * @throws FileNotFoundException FileNotFoundException
     */
    public static RandomAccessFile getRandomAccessFile(String pathname, String mode)
            throws FileNotFoundException {
        if (isUnSupport(pathname)) {
            return new RandomAccessFile(pathname, mode);
        }
        return new ExternalStorageRandomAccessFile(pathname, mode);
    }

    /**
     * 当前是否支持可以支持9.0版本
     *
     * @return 返回是否支持9.0版本外置文件读取
     */
    public static boolean isRealSupport() {

        try {
            // Using the class literal makes the runtime resolve the class; when that library is
            // absent this throws NoClassDefFoundError, which is turned into false.
            ExternalStorageFile.class.getName();
        } catch (NoClassDefFoundError ignore) {
            return false;
        }
        return true;
    }

    public static boolean isUnSupport(String pathname) {
        // Returns true, meaning plain java.io, as soon as any one of the three conditions fails;
        // for example, when SUPPORT is false every path, on SD or not, goes to java.io.
        return !SUPPORT || !StorageUtils.isSdStorageByPath(pathname)
                || !PermissionUtils.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * 在9.0版本获取外置文件输入对象
     *
     * @param file  文件对象
     * @return 返回外置文件输入对象
     * @throws FileNotFoundException FileNotFoundException
     */
    public static FileInputStream getFileInputStream(File file)
            throws FileNotFoundException {
        // The canonical path is used only to pick the branch; both branches then open the File
        // object itself.
        if (isUnSupport(FileUtils.getCanonicalPath(file))) {
            return new FileInputStream(file);
        }
        return new ExternalStorageFileInputStream(file);
    }
}
