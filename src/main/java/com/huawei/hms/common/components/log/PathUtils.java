/*
 * Helpers that join path segments with File.separator and create directories. Creating a directory
 * first deletes a plain file that sits at the target path.
 */
package com.huawei.hms.common.components.log;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.hms.common.utils.StringUtils;

import java.io.File;

/**
 * 文件路径工具类
 */
@SuppressLint("SdCardPath")
public final class PathUtils {
    public static final String FILE_SEPARATOR = File.separator;

    /**
     * 对象不存在,创建对应的文件夹
     *
     * @param path 路径
     * @return 如果文件或者目录创建成功或者已经存在,返回true,否则返回false
     */
    public static boolean addPathWhenUnExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File obj = new File(path);
        // A plain file at the path is deleted so a directory can take its place; if the delete
        // fails, the method returns false.
        if (obj.isFile() && obj.exists()) {
            if (!obj.delete()) {
                return false;
            }
        }
        if (!obj.exists()) {
            // mkdirs also creates missing parent directories and returns false if creation fails.
            return obj.mkdirs();
        }
        return true;
    }

    /**
     * 对象不存在,创建对应的文件夹
     *
     * @param path 文件路径
     * @return 如果文件或者目录创建成功或者已经存在,返回true,否则返回false
     */
    public static boolean addSuperPathWhenUnExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int lastIndex = path.lastIndexOf(FILE_SEPARATOR);
        // Covers both no separator (-1) and a separator only at index 0. For example, "/a.log"
        // returns false, while "a/b/c.log" creates "a/b".
        if (lastIndex <= 0) {
            return false;
        }
        return addPathWhenUnExist(StringUtils.substring(path, 0, lastIndex));
    }

    /**
     * 合并给定的字符串文件名称
     *
     * @param workspace 根路径
     * @param args 文件名
     * @return 合并后带正确分隔符的文件路径
     */
    public static String getWorkspacePath(String workspace, String... args) {
        // A null workspace makes the StringBuffer constructor throw NullPointerException.
        StringBuffer workspacePath = new StringBuffer(workspace);
        int number = (args == null) ? 0 : args.length;
        for (int i = 0; i < number; i++) {
            // Null or empty segments are skipped, so ("/w", "", "x") gives "/w/x".
            if (!TextUtils.isEmpty(args[i])) {
                // Only the segment's leading separator is checked, so a workspace ending in one
                // gives "/a/" + "b" = "/a//b".
                if (!args[i].startsWith(FILE_SEPARATOR)) {
                    workspacePath.append(FILE_SEPARATOR);
                }
                workspacePath.append(args[i]);
            }
        }
        return workspacePath.toString();
    }
}
