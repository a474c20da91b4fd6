/*
 * Builds and inspects file-system path strings. Two helpers compose a subdirectory path under the
 * app's cache or files directory, and fall back to a fixed base under external storage when the
 * context returns no directory. The other methods derive names, parent folders and containment
 * results from plain path strings. Every method is static and shares no state beyond the
 * constants, and the directory helpers only build a string without touching the disk.
 */
package com.huawei.hms.common.utils;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.logging.LogManager;

import java.io.File;

public final class PathUtils
{
  public static final String CACHE_NAME = "/jsoncache";

  public static final String CACHE_PICTURE = "/picture";

  public static final String CACHE_SONG = "/song";

  public static final String CACHE_TATOL = "/cache";

  public static final String IMAGE_MANAGER_DISK_CACHE = "image_manager_disk_cache";

  public static final String PREVIEW_LYRIC_NAME = "/song/preview/lyric";

  public static final String RUN_CACHE_NAME = "/song/run";

  public static final String TAG = "PathUtils";

  public static final String FILE_SEPARATOR = File.separator;

  /**
   * Evaluated once, at class initialization, and used only as the fallback base when the context
   * returns no directory.
   */
  public static final String ROOT = Environment.getExternalStorageDirectory().toString();

  public static String ensureCacheDirExist(final String dirName)
  {
    String cachePath;
    final File cacheDir = com.huawei.hms.common.system.Environment.getApplicationContext().getCacheDir();
    if (null != cacheDir)
    {
      // The result is the cache dir, the platform separator and dirName. For example, "lyric"
      // gives "<cacheDir>/lyric", and a null dirName gives "<cacheDir>/null" through string
      // concatenation.
      cachePath = cacheDir.getPath() + File.separator + dirName;
    }
    else
    {
      LogManager.error(TAG, "Could not find Cache dir!!!");
      cachePath = ROOT + "/com/android/mediacenter/cache" + File.separator + dirName;
    }
    return cachePath;
  }

  public static String ensureTempDirExist(final String dirName)
  {
    String cachePath;
    final File cacheDir = com.huawei.hms.common.system.Environment.getApplicationContext().getFilesDir();
    if (null != cacheDir)
    {
      // Same composition as the cache variant, but based on getFilesDir(), with its own fallback
      // base below.
      cachePath = cacheDir.getPath() + File.separator + dirName;
    }
    else
    {
      LogManager.error(TAG, "Could not find the files dir!!!");
      cachePath = ROOT + "/com/android/mediacenter/files" + File.separator + dirName;
    }
    return cachePath;
  }

  public static String getBucketName(final String filePath)
  {
    if (!TextUtils.isEmpty(filePath))
    {
      // The name of the immediate parent folder. For example, "/a/b/c.mp3" gives "b", while
      // "c.mp3" has no parent and gives null, as does an empty or null path.
      final File file = new File(filePath).getParentFile();
      if (null != file)
      {
        return file.getName();
      }
    }

    return null;
  }

  public static String getCorrectFileName(final String fileName)
  {
    // Strips each of ? < > " / : | * wherever it appears. For example, "a:b?.mp3" becomes
    // "ab.mp3".
    return null != fileName ? fileName.replaceAll("[?<>\"/:|*]", "") : null;
  }

  public static String getFileDisplayName(final String path)
  {
    return null != path ? Uri.parse(path).getLastPathSegment() : null;
  }

  public static String getFileName(final String path)
  {
    if (null == path)
    {
      return null;
    }

    String fileName = Uri.parse(path).getLastPathSegment();
    if (null != fileName)
    {
      // Requiring index > 0 keeps dot-leading names such as ".nomedia" whole. Only the last dot
      // counts, so "a.b.mp3" gives "a.b".
      final int index = fileName.lastIndexOf(".");
      if (index > 0)
      {
        fileName = fileName.substring(0, index);
      }
    }

    return fileName;
  }

  public static String getFolderPath(final String filePathName)
  {
    if (filePathName != null)
    {
      // For example, "/a/b.txt" gives "/a" and "/b.txt" gives the root separator, while a name
      // with no separator, or null, gives null.
      final int index = filePathName.lastIndexOf(File.separatorChar);
      if (index > 0)
      {
        return filePathName.substring(0, index);
      }
      if (index == 0)
      {
        return File.separator;
      }
    }

    return null;
  }

  public static String getPathWithSeparator(final String originPath)
  {
    // Null or empty input is returned unchanged, and "a/b" becomes "a/b/". A path that already
    // ends with the separator gets no second one.
    if (!TextUtils.isEmpty(originPath) && !originPath.endsWith(FILE_SEPARATOR))
    {
      return originPath + FILE_SEPARATOR;
    }

    return originPath;
  }

  public static boolean isFileInDir(final String childPath, final String parentPath)
  {
    if (TextUtils.isEmpty(childPath) || TextUtils.isEmpty(parentPath))
    {
      return false;
    }

    // Adding a trailing separator to both paths stops a match on a bare name prefix. For example,
    // "/data/app2/" does not start with "/data/app/", so the result is false. Equal paths return
    // true.
    return getPathWithSeparator(childPath).startsWith(getPathWithSeparator(parentPath));
  }

  public static boolean isInnerFileDir(final String path)
  {
    if (TextUtils.isEmpty(path))
    {
      return false;
    }

    // The parent of the files dir is the app's internal data root. The path is checked against
    // both its raw form and the form returned by FileUtils.getCanonicalPath, so input given in
    // either form matches.
    final File file = com.huawei.hms.common.system.Environment.getApplicationContext().getFilesDir().getParentFile();
    final String internalRoot = file.getPath();
    final String canonicalRoot = FileUtils.getCanonicalPath(file);
    return path.startsWith(internalRoot) || path.startsWith(canonicalRoot);
  }
}
