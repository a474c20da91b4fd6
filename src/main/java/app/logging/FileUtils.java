package app.logging;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.File;

@SuppressLint("SdCardPath")
public final class FileUtils {

    /**
     * The system-dependent separator, which is used to join paths together
     */
    public static final String separator = File.separator;

    /**
     * Joins all given non-empty parts to the base, adding the system-specific separator
     * before each part that does not already start with it
     * @param base The base string to join all parts to
     * @param parts The parts to join
     * @return The joined path, may be empty if all given input was
     */
    public static String join(String base, String...parts) {
        // A null base throws NullPointerException here. A null parts array counts as no parts.
        StringBuffer result = new StringBuffer(base);
        int count = parts == null ? 0 : parts.length;
        for(int i = 0; i < count; i++) {
            String part = parts[i];
            if(TextUtils.isEmpty(part)) {
                continue;
            }
            // For example, join("/data", "a", "/b", "") gives "/data/a/b". A base ending in the
            // separator, as in join("/data/", "a"), gives "/data//a".
            if(!parts[i].startsWith(separator)) {
                result.append(separator);
            }
            result.append(parts[i]);
        }
        return result.toString();
    }

    /**
     * Ensures the parent directory of the given path exists within the filesystem.
     * This requires, that the path points to a <b>file</b>, the parent directory of which will be checked
     *
     * @param path The path to check
     * @return <code>true</code> if the parent directory exists or was created,
     * or <code>false</code> otherwise
     * @see #ensureDirectory(String)
     */
    public static boolean ensureParentDirectory(String path) {
        if(TextUtils.isEmpty(path)) {
            return false;
        }
        final int separatorIndex = path.lastIndexOf(separator);
        // No separator, or one only at index 0, returns false. For example, "/file.log" fails,
        // while "a/b.log" checks "a".
        if(separatorIndex <= 0) {
            return false;
        }
        final String directoryPath = path.substring(0, separatorIndex);
        return ensureDirectory(directoryPath);
    }

    /**
     * Ensures the given directory exists, creating it and its parents if required.
     * A file at the given path is deleted first.
     *
     * @param path The path to check
     * @return <code>true</code> if the directory exists or was created,
     * or <code>false</code> otherwise
     * @see #ensureParentDirectory(String)
     */
    public static boolean ensureDirectory(String path) {
        // Check for an empty path
        if(TextUtils.isEmpty(path)) {
            return false;
        }

        final File dir = new File(path);
        // Remove any files before attempting to create the directories recursively
        if(dir.isFile() && dir.exists() && !dir.delete()) {
            return false;
        }

        // If the directory exists or is created recursively, we have a valid path
        boolean result = dir.exists() || dir.mkdirs();
        return result;
    }
}
