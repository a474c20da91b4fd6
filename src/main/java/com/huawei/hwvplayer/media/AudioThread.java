package com.huawei.hwvplayer.media;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import app.logging.LogManager;

import com.huawei.hms.soundeffectapi.data.bean.PcmBean;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectHelper;

import java.util.Arrays;

/**
 * Audio output of an FFVPlayerServer: pulls decoded PCM from the server, runs the sound effect on
 * it while the effect is on and the track was built in the effect's output format, and writes it
 * to an AudioTrack. The track is built (and rebuilt after recreateAudioTrack) on this thread
 * before the next write, from the server's stream format, or from the effect's output format when
 * the effect is on and can run on that stream.
 */
public class AudioThread extends Thread {
    public static final String TAG = "AudioThread";

    private static final int MIN_BUFFER_BYTES = 4096;

    private static final int WAIT_TIME_MS = 10;

    private static final int MS_PER_SECOND = 1000;

    public final FFVPlayerServer server;

    public final String path;

    /**
     * Guards the track reference and the frame counter. A blocking write runs outside it.
     */
    public final Object trackLock = new Object();

    public volatile AudioTrack audioTrack;

    public volatile boolean isPlaying = false;

    public volatile boolean needRecreate = true;

    public volatile boolean isEffectFormat = false;

    public boolean isFloatOutput = false;

    public int outSampleRate = 0;

    public int outFrameBytes = 1;

    public int outChannelCount = 1;

    /**
     * Frames handed to the track since it was built or flushed.
     */
    public long writtenFrames = 0;

    public float leftVolume = 1.0f;

    public float rightVolume = 1.0f;

    public byte[] buffer = new byte[MIN_BUFFER_BYTES];

    public AudioThread(FFVPlayerServer server, String path) {
        super(TAG);
        this.server = server;
        this.path = path;
    }

    @Override
    public void run() {
        LogManager.info(TAG, "run, path: " + path);
        try {
            while (!isInterrupted()) {
                if (!isPlaying || (needRecreate && !createTrack())) {
                    Thread.sleep(WAIT_TIME_MS);
                    continue;
                }
                int len = server.getAudioData(buffer, 0);
                if (len <= 0) {
                    Thread.sleep(WAIT_TIME_MS);
                    continue;
                }
                write(Arrays.copyOf(buffer, Math.min(len, buffer.length)));
            }
        } catch (InterruptedException e) {
            LogManager.info(TAG, "interrupted");
        } catch (IllegalStateException e) {
            LogManager.error(TAG, "run", e);
        } finally {
            releaseTrack();
        }
    }

    /**
     * Besides the flag, pauses and flushes the track so a write blocked on a full buffer returns
     * and the loop can end.
     */
    @Override
    public void interrupt() {
        super.interrupt();
        synchronized (trackLock) {
            if (audioTrack != null) {
                try {
                    audioTrack.pause();
                    audioTrack.flush();
                } catch (IllegalStateException e) {
                    LogManager.warn(TAG, "interrupt: track state");
                }
            }
        }
    }

    /**
     * Milliseconds of audio written to the track but not yet played.
     */
    public long getDelayTime() {
        synchronized (trackLock) {
            if (audioTrack == null || outSampleRate <= 0) {
                return 0;
            }
            long pending = writtenFrames - (audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL);
            return pending > 0 ? pending * MS_PER_SECOND / outSampleRate : 0;
        }
    }

    /**
     * True when the current track was built in the sound effect's output format.
     */
    public boolean isAudioEffectFormat() {
        return isEffectFormat;
    }

    public void pauseTrack() {
        isPlaying = false;
        synchronized (trackLock) {
            if (audioTrack != null) {
                audioTrack.pause();
            }
        }
    }

    public void play() {
        isPlaying = true;
        synchronized (trackLock) {
            if (audioTrack != null) {
                audioTrack.play();
            }
        }
    }

    /**
     * Drops the audio queued in the track (after a seek). A track only flushes while paused, so a
     * playing one is paused around the flush.
     */
    public void flushTrack() {
        synchronized (trackLock) {
            if (audioTrack == null) {
                return;
            }
            audioTrack.pause();
            audioTrack.flush();
            writtenFrames = 0;
            if (isPlaying) {
                audioTrack.play();
            }
        }
    }

    /**
     * The track is rebuilt on this thread before its next write.
     */
    public void recreateAudioTrack() {
        needRecreate = true;
    }

    public void setVolume(float left, float right) {
        synchronized (trackLock) {
            leftVolume = left;
            rightVolume = right;
            if (audioTrack != null) {
                audioTrack.setStereoVolume(left, right);
            }
        }
    }

    private boolean createTrack() {
        int sampleRate = server.getAudioSampleRateInHertz(0);
        int channels = server.getAudioChannels(0);
        if (sampleRate <= 0 || channels <= 0) {
            return false;
        }
        int channelMask = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int encoding = server.getAudioBitWidth() == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int inBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, encoding);
        buffer = new byte[Math.max(inBufferSize, MIN_BUFFER_BYTES)];

        boolean effect = SoundEffectHelper.isEffectOn()
                && SoundEffectHelper.canRunEffect(sampleRate, encoding, channelMask);
        PcmBean out = effect ? SoundEffectHelper.getAudioFormat(sampleRate, channelMask, encoding, false)
                : new PcmBean(sampleRate, channelMask, encoding, false);
        int outEncoding = out.isFloat() ? AudioFormat.ENCODING_PCM_FLOAT : out.getSampleBits();
        AudioFormat format = new AudioFormat.Builder().setSampleRate(out.getSampleRate())
                .setChannelMask(out.getChannels()).setEncoding(outEncoding).build();
        int outBufferSize = AudioTrack.getMinBufferSize(out.getSampleRate(), out.getChannels(), outEncoding);
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .setAudioFormat(format)
                .setBufferSizeInBytes(Math.max(outBufferSize, MIN_BUFFER_BYTES) * 2)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        LogManager.info(TAG, "createTrack, in: " + sampleRate + "/" + channelMask + "/" + encoding + ", out: "
                + out.getSampleRate() + "/" + out.getChannels() + "/" + outEncoding + ", effect: " + effect);
        releaseTrack();
        synchronized (trackLock) {
            isEffectFormat = effect;
            isFloatOutput = out.isFloat();
            outSampleRate = out.getSampleRate();
            outChannelCount = format.getChannelCount();
            outFrameBytes = format.getFrameSizeInBytes();
            track.setStereoVolume(leftVolume, rightVolume);
            if (isPlaying) {
                track.play();
            }
            audioTrack = track;
            needRecreate = false;
        }
        return true;
    }

    private void write(byte[] pcm) {
        AudioTrack track = audioTrack;
        if (track == null) {
            return;
        }
        int frames;
        if (isEffectFormat && SoundEffectHelper.isEffectOn() && isFloatOutput) {
            float[] data = SoundEffectHelper.runEffectFloat(pcm);
            frames = track.write(data, 0, data.length, AudioTrack.WRITE_BLOCKING) / outChannelCount;
        } else {
            byte[] data = isEffectFormat && SoundEffectHelper.isEffectOn() ? SoundEffectHelper.runEffectByte(pcm) : pcm;
            // Effect sentinels (0 or 1 byte) and partial frames are not written.
            int len = data.length - data.length % outFrameBytes;
            frames = len > 0 ? track.write(data, 0, len, AudioTrack.WRITE_BLOCKING) / outFrameBytes : 0;
        }
        if (frames > 0) {
            synchronized (trackLock) {
                if (track == audioTrack) {
                    writtenFrames += frames;
                }
            }
        }
    }

    private void releaseTrack() {
        synchronized (trackLock) {
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
            writtenFrames = 0;
        }
    }
}
