package com.huawei.hms.mediacenter.playback.systeminteract;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.logging.LogManager;

import com.huawei.hms.audiokit.player.manager.service.MediaPlaybackSDKService;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.playback.controller.MusicUtils;

/**
 * Turns media-button key events into the playback service's commands. They are started like the
 * other transport commands, as a service intent whose "command" extra MediaPlaybackServiceImpl
 * understands (togglepause, play, pause, stop, next, previous).
 */
public final class MediaButtonHelper {
    private static final String TAG = "MediaButtonHelper";

    private static final MediaButtonHelper INSTANCE = new MediaButtonHelper();

    private MediaButtonHelper() {
    }

    public static MediaButtonHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Party mode (playback driven by another device) is not part of this build, so it is never on.
     */
    public boolean isPartyModeON() {
        return false;
    }

    /**
     * Media buttons are ignored only in party mode.
     */
    public boolean isNotHandleMediaButton() {
        return isPartyModeON();
    }

    /**
     * Whether a play or pause request from the given caller is to be ignored: only in party mode.
     */
    public boolean isNotNeedHandle(String eventCaller) {
        return isPartyModeON();
    }

    /**
     * Handles a MEDIA_BUTTON intent. A known key is consumed: on its first key-down the matching
     * command goes to the service; its key-up and repeats do nothing.
     *
     * @return whether the intent held a known key, so no other handling is needed
     */
    public boolean handleMediaButton(Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return false;
        }
        KeyEvent event;
        try {
            event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        } catch (RuntimeException e) {
            LogManager.warn(TAG, "bad media button intent");
            return false;
        }
        if (event == null) {
            return false;
        }
        String command = getCommand(event.getKeyCode());
        if (command == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            LogManager.info(TAG, "media button: " + event.getKeyCode() + " -> " + command);
            sendCommand(command);
        }
        return true;
    }

    private static String getCommand(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                return "togglepause";
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                return "play";
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                return "pause";
            case KeyEvent.KEYCODE_MEDIA_STOP:
                return "stop";
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                return "next";
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                return "previous";
            default:
                return null;
        }
    }

    private static void sendCommand(String command) {
        Context context = Environment.getApplicationContext();
        if (context == null) {
            LogManager.warn(TAG, "no context, drop " + command);
            return;
        }
        Intent service = new Intent(context, MediaPlaybackSDKService.class);
        service.setAction("command");
        service.putExtra("command", command);
        MusicUtils.mStartService(context, service);
    }
}
