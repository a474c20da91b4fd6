package com.huawei.hms.mediacenter.playback.helper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.storage.StorageVolume;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.SafeBroadcastReceiver;
import com.huawei.hms.common.system.Environment;

/**
 * Helper class used to process data source change
 *
 */
public final class DataSourceChangeHelper {

    public interface DataSourceChangeListener {

        /**
         * Callback when filter found.
         *
         */
        void onFilterChanged();

        /**
         * Callback when new download data found.
         *
         * @param trackPath new download data path.
         */
        void onNewDownloadChanged(String trackPath);

        /**
         * Callback when music data changed.
         *
         * @param pathArray path array of the music item that has been changed, or null while
         *            an obvious info is unavailable
         * @param offlineUri uri of the ejected storage, or null
         */
        void onDataChanged(long[] pathArray, Uri offlineUri);

        /**
         * Callback when a removable storage path changed.
         *
         * @param pathArray path of the changed storage
         */
        void onSDPathChanged(String pathArray);

        /**
         * SD Card uri changed.
         */
        void onSDUriChanged();
    }

    /**
     * Tracks eject and mount broadcasts. A second eject for a different uri while still unmounted
     * counts as a storage change. That state clears only after two mount broadcasts.
     */
    private class SDCardChangeReceiver extends SafeBroadcastReceiver {

        /*
         * After getting ACTION_MEDIA_EJECT Action, set unmounted true,
         * while after getting ACTION_MEDIA_MOUNTED Action, set unmounted false.
         */
        public boolean unmounted = false;

        /*
         * Set when a further eject with another uri arrives while unmounted;
         * cleared after two mount broadcasts.
         */
        public boolean changeStorage = false;
        /*
         * Counts mount broadcasts after changing storage; data change is
         * reported on the second one.
         */
        public int mountCount = 0;

        /*
         * Uri of the last handled unmount event.
         */
        public Uri mUnmountedUri = null;

        @SuppressLint("NewApi")
        private void dealAction(Intent intent) {
            String action = intent.getAction();
            LogManager.info(DataSourceChangeHelper.TAG, "mUnmountReceiver action: " + action);

            final Uri uri = intent.getData();
            if (uri == null) {
                LogManager.warn(DataSourceChangeHelper.TAG, "uri == null");
                return;
            }

            /*
             * notify the path change of a removable storage volume
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The storage_volume extra is read only from API 23 on. The path callback fires
                // for either action, before the filemanager.flag check.
                Parcelable volume = intent.getParcelableExtra("storage_volume");
                if (volume instanceof StorageVolume) {
                    if (((StorageVolume) volume).isRemovable() && null != mOuterListener) {
                        mOuterListener.onSDPathChanged(uri.getPath());
                    }
                }
            }
            if (Intent.ACTION_MEDIA_EJECT.equals(action) || Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
                // Flagged broadcasts leave unmounted, changeStorage and mountCount untouched, so
                // they never count toward the mount pair.
                if (intent.getBooleanExtra("filemanager.flag", false)) {
                    LogManager.warn(DataSourceChangeHelper.TAG,
                            "mUnmountReceiver return, filemanager.flag is true");
                    return;
                }

                if (Intent.ACTION_MEDIA_EJECT.equals(action)) {
                    doAfterSDCardEJECT(uri);
                } else {
                    // Clearing the stored uri makes the next eject count as a fresh unmount,
                    // because isUriChanged returns true when nothing is stored.
                    mUnmountedUri = null;
                    doAfterSDCardMOUNTED();
                }
            }
        }

        private void doAfterSDCardEJECT(Uri uri) {
            LogManager.info(DataSourceChangeHelper.TAG, "doAfterSDCardEJECT unmounted:" + unmounted);
            // A repeated eject for the same uri takes the else branch and reports onDataChanged
            // again with that uri.
            if (unmounted && isUriChanged(uri)) {
                /*
                 * another eject while still unmounted: treat it as a storage change
                 */
                LogManager.info(DataSourceChangeHelper.TAG, "Uri Changed");
                changeStorage = true;
                if (null != mOuterListener) {
                    mOuterListener.onSDUriChanged();
                }
            } else {
                LogManager.info(DataSourceChangeHelper.TAG, "Callback onDataChanged");
                mUnmountedUri = uri;
                changeStorage = false;
                unmounted = true;
                if (null != mOuterListener) {
                    mOuterListener.onDataChanged(null, mUnmountedUri);
                }
            }
        }

        private void doAfterSDCardMOUNTED() {
            if (changeStorage) {
                mountCount++;
                // Example: eject A, eject B, mount, mount. The second mount reports
                // onDataChanged(null, null) and resets all three fields.
                if (mountCount == 2) {
                    mountCount = 0;
                    changeStorage = false;
                    unmounted = false;
                    if (null != mOuterListener) {
                        mOuterListener.onDataChanged(null, null);
                    }
                }
            } else {
                // Outside a storage change a single mount clears the unmounted state and sends no
                // callback.
                unmounted = false;
            }
        }

        /**
         * Returns false only when a uri is stored and equals the argument. dealAction already
         * drops a null uri, so the argument here is never null.
         */
        private boolean isUriChanged(Uri uri) {
            boolean uriChanged = true;
            if (null == uri && null == mUnmountedUri) {
                return true;
            }
            if (null != mUnmountedUri && mUnmountedUri.equals(uri)) {
                uriChanged = false;
            }
            return uriChanged;
        }

        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            dealAction(intent);
        }
    }

    /**
     * Listener to listen data source change broadcast
     */
    public DataSourceChangeListener mOuterListener = null;

    /**
     * Broadcast receiver having been registered
     */
    public BroadcastReceiver mUnmountReceiver = new SDCardChangeReceiver();

    public static final String TAG = "DataSourceChangeHelper";

    /**
     * Public constructor with a listener reference
     *
     * @param listener data change listener
     */
    public DataSourceChangeHelper(DataSourceChangeListener listener) {
        mOuterListener = listener;
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media eject and mount intents carry a file: uri as data. A filter with no data scheme
        // would not match them.
        filter.addDataScheme("file");
        // Unlike AudioHelper, this does not check for a null application context before use.
        Environment.getApplicationContext().registerReceiver(mUnmountReceiver, filter);
    }

    public void unregisterReceiver() {
        Environment.getApplicationContext().unregisterReceiver(mUnmountReceiver);

        // After unregistering, the listener is dropped. Registering this helper again would
        // receive broadcasts but report nothing.
        mOuterListener = null;
    }

}
