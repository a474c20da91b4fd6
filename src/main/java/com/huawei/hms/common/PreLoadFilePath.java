/*
 * Builds a set of directory prefixes from the media policy directories that the system class
 * HwCfgFilePolicy reports, and tests whether a path begins with any of them. The class and its
 * method are reached by reflection, so a device without them just leaves the set empty. Each
 * reported directory is made canonical and cut to two levels by get2Dir. The result is cached in
 * the static allDirectories set and shared by all callers. isPreLoadPath is a plain string prefix
 * test against that set.
 */
package com.huawei.hms.common;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.ReflectionUtils;
import com.huawei.hms.common.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PreLoadFilePath {
    public static final String TAG = "PreLoadFilePath";
    public static final String VENDOR_INTERNAL_DIR = "/vendor";
    public static final String ODM_INTERNAL_DIR = "/odm";
    public static final String CUSTOM_DIR = "/custom";
    public static Set<String> allDirectories = new HashSet<>();

    /**
     * Reduces a path to its first two directory levels, e.g. "/a/b/c" becomes "/a/b/".
     */
    public static String get2Dir(String path) {
        if (StringUtils.isEmpty(path)) {
            return path;
        } else {
            // Example: "/a/b/c" splits into ["", "a", "b", "c"], four parts, giving "/a/b/".
            // "/a/b" has only three parts and comes back unchanged, with no trailing separator.
            // The relative path "a/b/c" gives three parts and becomes "/a/b/", gaining a leading
            // separator. Null and empty input is returned as is.
            String[] parts = path.split(String.valueOf(File.separatorChar));
            if (path.startsWith(File.separator)) {
                if (parts.length > 3) {
                    path = File.separator + parts[1] + File.separator + parts[2] + File.separator;
                }
            } else if (parts.length > 2) {
                path = File.separator + parts[0] + File.separator + parts[1] + File.separator;
            }

            return path;
        }
    }

    public static Set<String> getCfgPolicyMediaDirs() {
        // The cache counts as filled only when it is non-empty, so a lookup that added nothing is
        // tried again on the next call.
        if (!ArrayUtils.isEmpty(allDirectories)) {
            return allDirectories;
        } else {
            LogManager.info(TAG, "getCfgPolicyMediaDirs: ");

            try {
                Field custTypeMediaField = ReflectionUtils.getDeclaredField("com.huawei.cust.HwCfgFilePolicy", "CUST_TYPE_MEDIA");
                // For a static field the object passed to getInt is ignored, so the value comes
                // from the class itself.
                int custTypeMedia = custTypeMediaField.getInt(Class.forName("com.huawei.cust.HwCfgFilePolicy"));
                Object result = ReflectionUtils.invoke("com.huawei.cust.HwCfgFilePolicy", "getCfgPolicyDir", new Class[]{Integer.TYPE}, custTypeMedia);
                // A null result or one of another type returns the set as it is.
                if (!(result instanceof String[])) {
                    return allDirectories;
                }
                String[] array = (String[]) result;

                for (int i = 0; i < array.length; ++i) {
                    String finalPreloadDir = "";

                    try {
                        // The canonical form resolves "." and ".." and symbolic links. If that
                        // fails, the empty fallback is used and the loop goes on to the next
                        // entry.
                        finalPreloadDir = (new File(array[i])).getCanonicalPath();
                    } catch (IOException e) {
                        LogManager.error(TAG, "0 getCfgPolicyMediaDirs: ", e);
                    }

                    // Policy directories under /vendor or /odm get no direct entry. For example,
                    // "/product/etc" plus "/media" has four parts and becomes "/product/etc/".
                    if (finalPreloadDir != null && !finalPreloadDir.startsWith("/vendor") && !finalPreloadDir.startsWith("/odm")) {
                        allDirectories.add(get2Dir(finalPreloadDir + "/media"));
                    }

                    // This entry is added for every policy directory, /vendor and /odm included.
                    // "/data/hw_init/product/etc/media" is cut to "/data/hw_init/", so any path
                    // under that directory will match.
                    allDirectories.add(get2Dir("/data/hw_init" + finalPreloadDir + "/media"));
                }
            } catch (RuntimeException e) {
                LogManager.error(TAG, "RuntimeException");
            } catch (Exception e) {
                LogManager.error(TAG, "1 getCfgPolicyMediaDirs: ", e);
            }

            LogManager.info(TAG, "getCfgPolicyMediaDirs: allDirectories = " + ArrayUtils.sizeOf(allDirectories));
            LogManager.debug(TAG, "getCfgPolicyMediaDirs: allDirectories = " + allDirectories);
            return allDirectories;
        }
    }

    public static boolean isPreLoadPath(String path) {
        LogManager.info(TAG, "isPreLoadPath: ");
        if (StringUtils.isEmpty(path)) {
            return false;
        } else {
            // Entries that get2Dir shortened end in a separator, so they match only paths inside
            // that directory. The path being tested is compared as given, without being made
            // canonical.
            Set<String> dirs = getCfgPolicyMediaDirs();
            Iterator<String> iterator = dirs.iterator();

            String dir;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                dir = iterator.next();
            } while (!path.startsWith(dir));

            LogManager.info(TAG, "isPreLoadPath: true");
            return true;
        }
    }
}
