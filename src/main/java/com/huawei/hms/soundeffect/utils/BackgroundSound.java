/*
 * Loads looped background tracks from wav streams into per-channel sample arrays, then mixes them
 * into 16-bit little-endian stereo buffers in place. initial checks its arguments with steamsValid
 * and reads every stream fully. Only then does it publish the arrays, lengths and zeroed read
 * positions under setLock. addBackground reads them under the same lock, advancing each track's
 * position once per frame and wrapping at the track length. The ratio setters and clearBackgrounds
 * also take setLock, so one mix pass always sees a single consistent set of tracks and gains.
 */
package com.huawei.hms.soundeffect.utils;

import app.logging.LogManager;

import java.io.IOException;
import java.io.InputStream;

/*
 * Mixes looped background sounds, loaded from wav streams, into 16-bit stereo PCM data.
 */
public class BackgroundSound {
    public static final String TAG = "BackgroundSound";

    /**
     * Share of the output given to the main signal; the backgrounds share one minus this value.
     * addBackground reads it, and initial never writes it.
     */
    public static float masterRatio = 0.5f;
    public static float musicRatio = 1.0f;
    public static float backgroundRatio = 1.0f;

    public static int numberBackgrounds = 0;

    /**
     * Per-track arrays indexed alike with soundsLength and soundsCounter. soundsCounter holds each
     * track's next read position and persists between addBackground calls, so a loop resumes where
     * the previous buffer stopped.
     */
    public static short[][] soundsLeft;
    public static short[][] soundsRight;
    public static int[] soundsLength;
    public static int[] soundsCounter;

    public static Object setLock = new Object();

    public static void addBackground(byte[] data) {
        if (data == null) {
            return;
        }

        // Each stereo frame is 4 bytes; a trailing partial frame is left untouched.
        int smpNum = data.length / 4;
        int dataIndex;
        synchronized (setLock) {
            // Gains are fixed for the whole buffer. With masterRatio 0.5, musicRatio 1,
            // backgroundRatio 1 and two tracks, the music is scaled by 0.5 and each track by 0.5 *
            // 1 / 2 = 0.25. With no tracks the divide yields a non-finite float, but the inner
            // loop never runs, so it is never applied.
            float musicGain = masterRatio * musicRatio;
            float backGroundGain = (1.0f - masterRatio) * backgroundRatio / numberBackgrounds;
            for (dataIndex = 0; dataIndex < smpNum * 4; dataIndex += 4) {
                // The low byte is masked unsigned while the shifted high byte keeps its sign,
                // giving a signed 16-bit value: bytes 0x00, 0xFF decode to -256.
                int leftChannel = (data[dataIndex] & 0xFF) | ((data[dataIndex + 1] << 8) & ~0xFF);
                int rightChannel = (data[dataIndex + 2] & 0xFF) | ((data[dataIndex + 3] << 8) & ~0xFF);
                leftChannel = (int) (leftChannel * musicGain);
                rightChannel = (int) (rightChannel * musicGain);

                for (int index = 0; index < numberBackgrounds; index++) {
                    // Empty tracks are skipped and their counters are not advanced.
                    if (soundsLeft[index] == null || soundsLeft[index].length == 0) {
                        continue;
                    }

                    // The compound assignment truncates the float sum back to int.
                    leftChannel += soundsLeft[index][soundsCounter[index]] * backGroundGain;
                    rightChannel += soundsRight[index][soundsCounter[index]] * backGroundGain;
                    soundsCounter[index]++;
                    soundsCounter[index] = soundsCounter[index] % soundsLength[index];
                }

                // Sums are clamped to the signed 16-bit range and then written back low byte
                // first.
                leftChannel = Math.min(0x7fff, Math.max(-0x8000, leftChannel));
                rightChannel = Math.min(0x7fff, Math.max(-0x8000, rightChannel));
                data[dataIndex] = (byte) (leftChannel & 0xff);
                data[dataIndex + 1] = (byte) ((leftChannel >> 8) & 0xff);
                data[dataIndex + 2] = (byte) (rightChannel & 0xff);
                data[dataIndex + 3] = (byte) ((rightChannel >> 8) & 0xff);
            }
        }
    }

    public static void clearBackgrounds() {
        synchronized (setLock) {
            soundsLength = null;
            soundsCounter = null;
            soundsLeft = null;
            soundsRight = null;
            musicRatio = 1.0f;
            backgroundRatio = 1.0F;
            numberBackgrounds = 0;
        }
    }

    public static float getMusicRatio() {
        return musicRatio;
    }

    public static float getBgRatio() {
        return backgroundRatio;
    }

    /**
     * Returns true only when every stream holds more than 1024 frames and reads without an
     * IOException. Any failure also clears the tracks loaded earlier and resets both ratios to 1.
     */
    public static boolean initial(InputStream[] soundIs, float masterRatio, float bgRatio) {
        if (!steamsValid(soundIs, masterRatio, bgRatio)) {
            clearBackgrounds();
            return false;
        }
        int index = 0;
        int splNumber = 0;
        int totalSamples = 0;
        // These arrays are filled without the lock, so a running mix keeps using the old tracks
        // until the swap below.
        short[][] leftAll = new short[soundIs.length][];
        short[][] rightAll = new short[soundIs.length][];
        int[] length = new int[soundIs.length];
        int[] counter = new int[soundIs.length];

        /*
         * Load background sounds
         */
        byte[] dataBuffer = new byte[4096];
        int readNum = -1;
        long skipped = 0;
        try {
            for (index = 0; index < soundIs.length; index++) {
                // sample count excludes the 44-byte wav header
                splNumber = (soundIs[index].available() - 44) / 4;
                // if the sample number is too little, reject all streams
                if (splNumber > 1024) {
                    leftAll[index] = new short[splNumber];
                    rightAll[index] = new short[splNumber];
                } else {
                    LogManager.info(TAG, "The sample length is less than 1024 characters.");
                    clearBackgrounds();
                    return false;
                }
                // The size was taken from available() with the header still included, and the
                // header is skipped afterwards. For 8236 available bytes, the track gets (8236 -
                // 44) / 4 = 2048 frames.
                skipped = soundIs[index].skip(44);

                int i = 0;
                while ((readNum = soundIs[index].read(dataBuffer)) != -1) {
                    // Each read takes up to 1024 frames from the 4096-byte buffer, and frames past
                    // the computed size are dropped. Masking with 0xFF00 and then casting to short
                    // restores the sign of the high byte.
                    for (int j = 0; j < readNum / 4; j++) {
                        if (i < splNumber) {
                            leftAll[index][i] = (short) ((dataBuffer[4 * j] & 0xFF) | ((dataBuffer[4 * j + 1] << 8) & 0xFF00));
                            rightAll[index][i] = (short) ((dataBuffer[4 * j + 2] & 0xFF) | ((dataBuffer[4 * j + 3] << 8) & 0xFF00));
                            i++;
                        } else {
                            break;
                        }
                    }
                }
                length[index] = splNumber;
                counter[index] = 0;
                totalSamples += splNumber;
            }
            LogManager.debug(TAG, "skip-->" + skipped + " read--->" + readNum);
        } catch (IOException e) {
            clearBackgrounds();
            LogManager.error(TAG, "Read file error at index = " + index);
            return false;
        }
        // All fields change together inside one lock. The masterRatio argument is stored as
        // musicRatio.
        synchronized (setLock) {
            musicRatio = masterRatio;
            backgroundRatio = bgRatio;
            numberBackgrounds = soundIs.length;
            soundsLeft = leftAll;
            soundsRight = rightAll;
            soundsLength = length;
            soundsCounter = counter;
        }

        LogManager.info(TAG, "Bckground sounds number = " + soundIs.length + ", total samples = " + totalSamples);
        return true;
    }

    /**
     * Values outside [0, 1] are logged and ignored, keeping the previous ratio; setMusicRatio
     * follows the same rule.
     */
    public static void setBgRatio(float bkGroundGain) {
        if (bkGroundGain < 0 || bkGroundGain > 1) {
            LogManager.error(TAG, "ERROR background ratio = " + bkGroundGain);
            return;
        }
        synchronized (setLock) {
            backgroundRatio = bkGroundGain;
        }
    }

    public static void setMusicRatio(float bgRatio) {
        if (bgRatio < 0 || bgRatio > 1) {
            LogManager.error(TAG, "ERROR music ratio = " + bgRatio);
            return;
        }
        synchronized (setLock) {
            musicRatio = bgRatio;
        }
    }

    /**
     * Checks the streams array first, then masterRatio, then bgRatio, and logs only the first
     * failure.
     */
    public static boolean steamsValid(InputStream[] soundIs, float masterRatio, float bgRatio) {
        String errorInfo = "";
        boolean result = false;
        if (soundIs == null || soundIs.length == 0) {
            errorInfo = "Invalid Background streams array!";
        } else if (masterRatio < 0 || masterRatio > 1) {
            errorInfo = "Invalid music ratio = " + masterRatio;
        } else if (bgRatio < 0 || bgRatio > 1) {
            errorInfo = "Invalid background ratio = " + bgRatio;
        } else {
            result = true;

        }
        if (!result) {
            LogManager.error(TAG, errorInfo);
        }
        return result;
    }
}
