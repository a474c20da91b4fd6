package com.huawei.hms.mediacenter.core.account;

import android.os.RemoteException;

import app.logging.LogManager;

import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.mediacenter.data.ErrorCode;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.utils.SongUtils;

/**
 * Stand-in for the sign-in and rights service, which is not part of this build. It always answers
 * "not signed in, not a member, nothing bought", and allows play only of songs that need no
 * payment.
 */
public final class AccountHelper {
    private static final String TAG = "AccountHelper";

    private static final AccountService SERVICE = new AccountService();

    private AccountHelper() {
    }

    public static boolean hasLogin() {
        return false;
    }

    public static boolean isVip() {
        return false;
    }

    public static boolean isSDKLogin() {
        return false;
    }

    public static String getSnsUsrId() {
        return "";
    }

    public static AccountService getService() {
        return SERVICE;
    }

    /**
     * The account service: home country, user rights and the play permission check.
     */
    public static final class AccountService {
        private final UserInfo mUserInfo = new UserInfo();

        public String getHomeCountry() {
            return "";
        }

        public UserInfo getUserInfo() {
            return mUserInfo;
        }

        /**
         * Allows play at once unless the song needs payment; then refuses with the not-signed-in
         * code.
         */
        public void requestPermissionForPlay(SongBean song, String url, boolean isForbiddenLaunchActivity,
            boolean isDownload, Callback<Boolean> callback) {
            if (callback == null) {
                return;
            }
            try {
                if (!SongUtils.isNeedPayPlay(song)) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(ErrorCode.ERROR_NO_LOGIN_NO_DOWNLOAD_STATE_FORBIDDEN, "not signed in");
                }
            } catch (RemoteException e) {
                LogManager.error(TAG, "requestPermissionForPlay callback failed");
            }
        }
    }

    /**
     * The signed-in user's rights: none.
     */
    public static final class UserInfo {
        public boolean isBuyedSong(String contentId) {
            return false;
        }
    }
}
