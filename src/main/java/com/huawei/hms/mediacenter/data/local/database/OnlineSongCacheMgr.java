/*
 * Keeps the song cache directory and its database rows in step. insertCacheFileInfo records a
 * file's path, length and last-modified time, the query methods look rows up by online id and
 * quality, and the delete methods remove files and rows. CacheSizeCheckTask sorts the song
 * directory oldest first and deletes the oldest files of whichever group, HiFi or normal, is over
 * its limit. It then drops rows whose saved time equals a deleted file's time. INSTANCE is built
 * eagerly, so the DatabaseHelper session must be usable when the class is first loaded.
 */
package com.huawei.hms.mediacenter.data.local.database;

import android.text.TextUtils;
import android.util.Base64;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.PathUtils;
import com.huawei.hms.common.utils.StringUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Singleton that keeps song cache files and their database rows in step. deleteCacheFile and
 * isHiFiCacheFile both identify files by the end of their names, "_<onlineId>_<totalLen>_<quality>".
 */
public final class OnlineSongCacheMgr {

    /**
     * 1,048,576 bytes; being a long, products with it such as 200 * ONE_MB are computed in long
     * arithmetic.
     */
    public static final long ONE_MB = 1L * 1024 * 1024;

    /**
     * 209,715,200 bytes, the default limit for normal (non-HiFi) song files.
     */
    public static final long TWO_HUNDRED_MB = 200 * ONE_MB;

    public static final String TAG = "OnlineSongCacheMgr";

    /**
     * Created when the class loads, which runs the constructor's database and directory setup at
     * that moment.
     */
    public static final OnlineSongCacheMgr INSTANCE = new OnlineSongCacheMgr();

    /**
     * Wraps the generated OnlineSongCachePair DAO; all row reads and writes in this class go
     * through it.
     */
    public OnlineSongCachePair.Dao mPairDao;

    /**
     * Limit for normal song files only, while HiFi files use MAX_HIFI_CACHE_SIZE; setMaxCacheSize
     * ignores values of 1 MB or less.
     */
    public long mMaxCacheSize;

    // 歌曲缓存目录
    public String cacheDirPath;

    // 跑步模式目錄
    public String runCacheDirPath;

    /**
     * Canonical path of the preview lyric directory, or empty when initCacheDir could not create
     * it.
     */
    public String previewLyricDirPath;



    /**
     * 2,147,483,648 bytes; the 2L keeps the multiplication in long, since the same product in int
     * would overflow.
     */
    public static final long MAX_HIFI_CACHE_SIZE = 2L * 1024 * 1024 * 1024;

    /**
     * The limit starts at 200 MB and the DAO is built before initCachePath runs; each path ends up
     * empty if its directory could not be created.
     */
    public OnlineSongCacheMgr() {
        mMaxCacheSize = TWO_HUNDRED_MB;
        cacheDirPath = "";
        runCacheDirPath = "";
        previewLyricDirPath = "";
        final DaoSession daoSession = DatabaseHelper.getInstance().getDaoSession();
        mPairDao = new OnlineSongCachePair.Dao(daoSession);
        initCachePath();
    }

    public static OnlineSongCacheMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes the first file in the song directory whose name ends with
     * "_<onlineId>_<totalLen>_<quality>" (DownloadTask names them "<carrier>_<id>_<totalLen>_<quality>");
     * the run directory is not searched. For example, id "123" with quality 2 matches "1_123_4096_2",
     * and the leading "_" keeps id "23" from matching it.
     */
    public void deleteCacheFile(String onlineId, int quality){
        if (TextUtils.isEmpty(cacheDirPath)){
            // An empty path means the song directory was unavailable earlier, so it is resolved
            // again before searching.
            cacheDirPath = initCacheDir("/song");
        }
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            return;
        }
        final File[] cacheFiles = cacheDir.listFiles();
        if (cacheFiles == null) {
            return;
        }

        // Pattern.quote makes any regex characters in the id literal; the length part accepts an
        // optional minus sign and any digits, and matches() must cover the whole name, hence the
        // leading ".*" below.
        String target = new StringBuilder().append("_").append(Pattern.quote(String.valueOf(onlineId))).append("_-?\\d+_").append(quality).toString();
        for (File cacheFile:cacheFiles) {
            if (cacheFile.getName().matches(".*" + target)) {
                LogManager.debug(TAG, "deleteCacheFile.");
                FileUtils.deleteFile(cacheFile);
                return;
            }
        }
    }

    /**
     * Removes every row but leaves the files on disk.
     */
    public void deletePair() {
        mPairDao.deleteAll();
    }

    /**
     * 异步检验缓存大小，超出上限时根据文件最后更新时间优先删除较早的缓存
     */
    public void doCacheSizeCheckTask() {
        BackgroundTaskUtils.post(new CacheSizeCheckTask());
    }

    /**
     * true selects the song directory, false the run directory.
     */
    public String getCacheDirPath(boolean isListen) {
        return isListen ? cacheDirPath : runCacheDirPath;
    }

    /**
     * Returns the row for this id and quality, or null when none exists or the query throws;
     * errors are only logged.
     */
    public OnlineSongCachePair getCachePair(String onlineId, int quality) {
        OnlineSongCachePair cacheSongPair = null;
        try {
            QueryBuilder<OnlineSongCachePair> builder = mPairDao.queryBuilder();
            builder.where(OnlineSongCachePairDao.Properties.OnlineID.eq(onlineId),
                    OnlineSongCachePairDao.Properties.Quality.eq(Integer.valueOf(quality)));
            builder.limit(1);
            cacheSongPair = builder.unique();
        } catch (RuntimeException e) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e) {
            LogManager.error(TAG, "getCachePair error");
        }

        return cacheSongPair;
    }

    public long getMaxCacheSize() {
        return mMaxCacheSize;
    }

    public String getPreviewLyricDirPath() {
        return previewLyricDirPath;
    }

    /**
     * Orders this id's rows by quality descending and takes the first, so it returns the highest
     * cached quality; with no rows or on error it returns 1.
     */
    public int getSongCacheMaxQuality(String onlineId) {
        try {
            QueryBuilder<OnlineSongCachePair> builder = mPairDao.queryBuilder();
            builder.where(OnlineSongCachePairDao.Properties.OnlineID.eq(onlineId));
            builder.orderDesc(OnlineSongCachePairDao.Properties.Quality);
            builder.limit(1);
            List<OnlineSongCachePair> cacheSongPairs = builder.list();
            if (!ArrayUtils.isEmpty(cacheSongPairs)) {
                return cacheSongPairs.get(0).getQuality();
            }
        } catch (RuntimeException e) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e) {
            LogManager.error(TAG, "getSongCacheMaxQuality error");
        }
        return 1;
    }

    /**
     * Sums the lengths of the song directory's direct entries without descending into subfolders;
     * returns 0 when the directory is missing or cannot be listed.
     */
    public long getUsedCacheSize() {
        long songCacheSize = 0;
        File cacheDir = new File(cacheDirPath);
        if (cacheDir.exists()) {
            final File[] cacheFiles = cacheDir.listFiles();
            if (cacheFiles == null) {
                return 0;
            }
            for (File cacheFile : cacheFiles) {
                songCacheSize += cacheFile.length();
            }
            LogManager.info(TAG, "getUsedCacheSize, songCacheSize = " + songCacheSize);
            return songCacheSize;
        } else {
            LogManager.error(TAG, "something must be wrong! cache dir does not exeists! and mCacheDir ");
            return 0;
        }
    }

    /**
     * Asks PathUtils for the path, creates the directory if missing and returns its canonical
     * path, or an empty string if mkdirs fails. The local cacheDirPath shadows the field, so this
     * method never writes the field itself.
     */
    public String initCacheDir(final String dirName) {
        LogManager.debug(TAG, "initCacheDir" + dirName);
        String canonicalCacheDir = "";
        final String cacheDirPath = PathUtils.ensureCacheDirExist(dirName);
        final File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                LogManager.warn(TAG, "mkdir fail!");
            } else {
                return FileUtils.getCanonicalPath(cacheDir);
            }
        } else {
            canonicalCacheDir = FileUtils.getCanonicalPath(cacheDir);
        }
        LogManager.debug(TAG, "mCacheDir = " + canonicalCacheDir);
        return canonicalCacheDir;
    }

    /**
     * Each call resolves all three directories again and overwrites the three path fields.
     */
    public void initCachePath() {
        LogManager.info(TAG, " initCachePath");
        cacheDirPath = initCacheDir("/song");
        runCacheDirPath = initCacheDir("/song/run");
        previewLyricDirPath = initCacheDir("/song/preview/lyric");

    }

    public void insertCacheFileInfo(String playlistID, String onlineID, int quality, String songUrl, File file,
                                    String songType, String fileType, String isVip, String encryptType,
                                    byte[] encryptIv, String protocolType, String solt) {
        LogManager.info(TAG, " insertCacheFileInfo quality： " + quality + " playListId: " + playlistID + " type: " + songType);
        String canonicalCacheDir = FileUtils.getCanonicalPath(file);
        String saveTime = String.valueOf(file.lastModified());
        String length = String.valueOf(file.length());

        OnlineSongCachePair onlineSongCachePair = new OnlineSongCachePair(null, playlistID, onlineID,
            songUrl, canonicalCacheDir, saveTime, length, songType, fileType, isVip, quality,encryptType,
                Base64.encodeToString(encryptIv, Base64.DEFAULT),protocolType);
        mPairDao.insertOrReplace(onlineSongCachePair);
        LogManager.info(TAG, "insert Success!");
    }

    /**
     * True only if all three cache directories exist.
     */
    public boolean isSongCachePathEnable() {
        return FileUtils.isFolderReallyExists(cacheDirPath)
            && FileUtils.isFolderReallyExists(runCacheDirPath)
            && FileUtils.isFolderReallyExists(previewLyricDirPath);
    }

    /**
     * Values of 1 MB or less are rejected and the previous limit stays; for example 1,048,576 is
     * ignored while 1,048,577 is accepted.
     */
    public void setMaxCacheSize(long cacheSize) {
        LogManager.info(TAG, "Chche size is : " + cacheSize);
        if (cacheSize > ONE_MB) {
            mMaxCacheSize = cacheSize;
        } else {
            LogManager.warn(TAG, "Cache size does not meet the requirements.");
        }
    }

    // 查找缓存文件，记录存在但文件已不存在时删除该记录
    public File tryFindCacheFile(String onlineId, int quality, boolean isLquality) {
        LogManager.info(TAG, "tryFindCacheFile.  quality: " + quality);
        // With no DAO it returns null without touching the file system.
        if (mPairDao == null) {
            return null;
        }
        try {
            QueryBuilder builder = mPairDao.queryBuilder();
            builder.where(OnlineSongCachePairDao.Properties.OnlineID.eq(onlineId),
                OnlineSongCachePairDao.Properties.Quality.eq(Integer.valueOf(quality)));
            builder.limit(1);
            OnlineSongCachePair cacheSongPair = (OnlineSongCachePair) builder.unique();
            if (cacheSongPair != null) {
                File cacheFile = new File(cacheSongPair.getFilePath());
                if (cacheFile.exists()) {
                    LogManager.info(TAG, "cacheFile  exists");
                    return cacheFile;
                }
                LogManager.info(TAG, "cacheFilePath not exists!!!");
                // A row whose file has vanished is removed so later lookups stop returning it.
                mPairDao.delete(cacheSongPair);
            }else {
                LogManager.info(TAG, "no date");
            }
        } catch (RuntimeException e) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e) {
            LogManager.error(TAG, "tryFindCacheFile err");
        }

        // Reached whenever no existing file was returned, including after an error; with
        // isLquality set, a leftover file with this id and quality is also removed from the song
        // directory.
        if (isLquality){
            deleteCacheFile(onlineId, quality);
        }
        return null;
    }

    /**
     * Clears every row first, then deletes each entry listed in the song directory;
     * runCacheDirPath and previewLyricDirPath are not listed separately.
     */
    public void deleteCacheFile() {
        try {
            LogManager.info(TAG,"deleteCacheFile,isListen");
            mPairDao.deleteAll();

            File cacheDir = new File(cacheDirPath);
            if (cacheDir.exists()) {
                final File[] files = cacheDir.listFiles();
                if (files == null) {
                    return;
                }
                for (File file : files) {
                    FileUtils.deleteFile(file);
                }
                LogManager.info(TAG,"deleteCacheFile,delete size:"+ArrayUtils.sizeOf(files));
            }
        } catch (RuntimeException e) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e) {
            LogManager.error(TAG, "deleteCacheFile error");
        }
    }

    /**
     * Posted by doCacheSizeCheckTask, and it reads the same cacheDirPath, mMaxCacheSize and
     * mPairDao that the other methods use.
     */
    private class CacheSizeCheckTask implements Runnable {
        // 检查文件夹下的缓存大小是否超过设定的大小
        @Override
        public void run() {
            LogManager.info(TAG, "CacheSizeCheckTask");
            long songCacheSize = 0;
            long hiFiCacheSize = 0;
            File cacheDir = new File(cacheDirPath);
            if (cacheDir.exists()) {
                final File[] cacheFiles = cacheDir.listFiles();
                if (cacheFiles == null) {
                    return;
                }

                // 分别统计普通歌曲和hifi歌曲的缓存大小
                for (File cacheFile : cacheFiles) {
                    if (isHiFiCacheFile(cacheFile)) {
                        LogManager.debug(TAG, "cur hiFi song cache");
                        hiFiCacheSize += cacheFile.length();
                    } else {
                        songCacheSize += cacheFile.length();
                    }
                }
                LogManager.info(TAG, "songCacheSize = " + songCacheSize + " hiFiCacheSize: " + hiFiCacheSize);
                // Either group over its limit triggers one sort of the whole listing; each check
                // below then acts only when its own group is over.
                if (songCacheSize >= mMaxCacheSize || hiFiCacheSize >= MAX_HIFI_CACHE_SIZE) {
                    LogManager.info(TAG, " cache size is MAX，clean");
                    // Orders files by lastModified ascending, so both checks delete from the
                    // oldest file forward.
                    quickSort(cacheFiles, 0, cacheFiles.length - 1);
                    // Collects deleted files' lastModified values as strings, the same form
                    // insertCacheFileInfo saves.
                    List<String> deletePaths = new ArrayList<>();
                    // 检查普通歌曲缓存目录的大小
                    doNormalSongCheck(songCacheSize, cacheFiles, deletePaths);

                    // 检查HIFI歌曲缓存目录的大小
                    doHiFiCheck(hiFiCacheSize, cacheFiles, deletePaths);
                    if (!ArrayUtils.isEmpty(deletePaths)) {
                        try {
                            QueryBuilder builder = mPairDao.queryBuilder();
                            // Rows are matched by saved time, not by path; every row whose
                            // lastModified equals a deleted file's time is removed.
                            builder.where(OnlineSongCachePairDao.Properties.LastModified.in(deletePaths));
                            List<OnlineSongCachePair> cacheSongPairs = builder.list();
                            if (!ArrayUtils.isEmpty(cacheSongPairs)) {
                                mPairDao.deleteInTx(cacheSongPairs);
                            }
                        } catch (RuntimeException e) {
                            LogManager.error(TAG, "RuntimeException");
                        } catch (Exception e) {
                            LogManager.error(TAG, "");
                        }
                    }
                }
            } else {
                LogManager.error(TAG,
                    "something must be wrong! cache dir does not exeists! and mCacheDir = " + cacheDirPath);
            }
        }

        /**
         * Walks the sorted array deleting HiFi files until the remaining HiFi total is at or below
         * 2 GiB. For example, with 2.5 GiB used and the oldest HiFi files of 0.3 and 0.4 GiB, it
         * leaves 2.2 GiB and then 1.8 GiB, where it returns.
         */
        private void doHiFiCheck(long hiFiCacheSize, File[] cacheFiles, List<String> deletePath) {
            if (hiFiCacheSize >= MAX_HIFI_CACHE_SIZE) {
                long deleteCacheSize = 0;
                LogManager.debug(TAG, "hiFiCacheSize >= MAX_HIFI_CACHE_SIZE");
                // 最后更新时间较早的Song进行删除
                for (File file: cacheFiles) {
                    if (isHiFiCacheFile(file)) {
                        deleteCacheSize += file.length();
                        deletePath.add(String.valueOf(file.lastModified()));
                        LogManager.debug(TAG, "delete HIFI song cache file ");
                        FileUtils.deleteFile(file);
                    }
                    // Checked after every entry, including skipped non-HiFi ones, whose lengths
                    // are not counted.
                    if ((hiFiCacheSize - deleteCacheSize) <= MAX_HIFI_CACHE_SIZE) {
                        LogManager.info(TAG,"hiFiCacheSize <= MAX_HIFI_CACHE_SIZE");
                        return;
                    }
                }
            }
        }

        /**
         * Same walk for normal files, skipping directories and HiFi files. With 250 MB used
         * against a 200 MB limit and oldest normal files of 30 MB and 40 MB, the first leaves 220
         * MB and the second 180 MB, where it returns.
         */
        private void doNormalSongCheck(long songCacheSize, File[] cacheFiles, List<String> deletePath) {
            if (songCacheSize >= mMaxCacheSize) {
                long deleteCacheSize = 0;
                LogManager.debug(TAG, "songCacheSize >= MAX_CACHE_SIZE");
                // 最后更新时间较早的Song进行删除
                for (File file: cacheFiles) {
                    if (file.isFile() && !isHiFiCacheFile(file)) {
                        deleteCacheSize += file.length();
                        deletePath.add(String.valueOf(file.lastModified()));
                        LogManager.debug(TAG, "delete normal song cache file ");
                        FileUtils.deleteFile(file);
                    }
                    if ((songCacheSize - deleteCacheSize) <= mMaxCacheSize) {
                        LogManager.info(TAG,"cacheSize <= MAX_CACHE_SIZE");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Classifies by name only: a name whose last character is '4' counts as HiFi, as in
     * "1_123_4096_4"; null files and empty names are not HiFi.
     */
    private boolean isHiFiCacheFile(File file) {
        if (file == null) {
            return false;
        }
        String fileName = file.getName();
        if (StringUtils.isEmpty(fileName)) {
            return false;
        }
        if (fileName.endsWith("4")) {
            return true;
        } else {
            return false;
        }
    }

    // 排序(快速排序 -- 小的到大的排序)
    private int partition(File[] a, int left, int right) {
        // Hole-filling partition: the pivot's slot is the first hole, and each element moved fills
        // the previous hole; equal times are passed over by both scans.
        File temp = a[left]; // 待排序的第一个元素作为基准元素
        while (left < right) {
            while (left < right && a[right].lastModified() >= temp.lastModified()) {
                right--; // 从右往左扫描，找到第一个比基准元素小的元素
            }

            if (left < right) {
                a[left] = a[right]; // 找到这种元素a[right]后与a[left]交换
                left++;
            }

            while (left < right && a[left].lastModified() <= temp.lastModified()) {
                left++; // 从左往右扫描，找到第一个比基准元素大的元素
            }

            if (left < right) {
                a[right] = a[left]; // 找到这种元素a[left]后，与a[right]交换
                right--;
            }
        }
        a[left] = temp; //基准元素归位
        return left; // 返回基准元素的位置
    }

    /**
     * Sorts a[left..right] inclusive by lastModified ascending, in place; callers pass 0 and
     * length - 1, and an empty or single-element range returns at once.
     */
    private void quickSort(File[] a, int left, int right) {
        if (left < right) {
            int mid = partition(a, left, right);// 划分法，mid最终位置
            quickSort(a, left, mid - 1); // 左边快速排序
            quickSort(a, mid + 1, right); // 右边快速排序
        }
    }
}
