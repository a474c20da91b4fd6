package com.huawei.hwvplayer.media;

/**
 * Stand-in for the loader of the native ffmpeg decoder library, which is not rebuilt here. load()
 * only records the attempt and the library always reports as not loaded, so FFVPlayerServer takes
 * its "library has not been loaded" branches.
 */
public final class FfmpegLibLoader {
    private static volatile boolean triedLoad = false;

    private FfmpegLibLoader() {
    }

    public static boolean hasTriedLoad() {
        return triedLoad;
    }

    public static void load() {
        triedLoad = true;
    }

    public static boolean isLoaded() {
        return false;
    }
}
