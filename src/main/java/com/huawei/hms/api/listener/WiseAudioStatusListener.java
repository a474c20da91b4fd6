package com.huawei.hms.api.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;

import java.util.List;

/**
 * Playback status callback implemented by the host.
 */
public interface WiseAudioStatusListener extends IInterface {
    /**
     * @param item the new current item
     * @throws RemoteException when the call across the binder fails
     */
    void onSongChange(HwAudioPlayItem item) throws RemoteException;

    /**
     * @param items the items of the new queue
     * @throws RemoteException when the call across the binder fails
     */
    void onQueueChanged(List<HwAudioPlayItem> items) throws RemoteException;

    /**
     * @param isPlaying true while playing
     * @param isBuffering true while buffering
     * @throws RemoteException when the call across the binder fails
     */
    void onPlayStateChange(boolean isPlaying, boolean isBuffering) throws RemoteException;

    /**
     * @param isLastSong true when the last item of the queue finished
     * @throws RemoteException when the call across the binder fails
     */
    void onPlayCompleted(boolean isLastSong) throws RemoteException;

    /**
     * @param errorCode error code
     * @param actionResult result flag
     * @throws RemoteException when the call across the binder fails
     */
    void onPlayError(int errorCode, boolean actionResult) throws RemoteException;

    /**
     * @param offsetTime position in ms
     * @param duration duration in ms
     * @throws RemoteException when the call across the binder fails
     */
    void onPlayProgress(long offsetTime, long duration) throws RemoteException;

    /**
     * @param percent buffered percentage
     * @throws RemoteException when the call across the binder fails
     */
    void onBufferProgress(int percent) throws RemoteException;

    abstract class Stub extends Binder implements WiseAudioStatusListener {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.listener.WiseAudioStatusListener";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_onSongChange = IBinder.FIRST_CALL_TRANSACTION;

        public static final int TRANSACTION_onQueueChanged = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_onPlayStateChange = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_onPlayCompleted = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_onPlayError = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_onPlayProgress = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_onBufferProgress = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the WiseAudioStatusListener interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static WiseAudioStatusListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof WiseAudioStatusListener) {
                return (WiseAudioStatusListener) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSongChange: {
                    data.enforceInterface(DESCRIPTOR);
                    HwAudioPlayItem item = null;
                    if (data.readInt() != 0) {
                        item = HwAudioPlayItem.CREATOR.createFromParcel(data);
                    }
                    this.onSongChange(item);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onQueueChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    List<HwAudioPlayItem> items = data.createTypedArrayList(HwAudioPlayItem.CREATOR);
                    this.onQueueChanged(items);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPlayStateChange: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isPlaying = data.readInt() != 0;
                    boolean isBuffering = data.readInt() != 0;
                    this.onPlayStateChange(isPlaying, isBuffering);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPlayCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isLastSong = data.readInt() != 0;
                    this.onPlayCompleted(isLastSong);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPlayError: {
                    data.enforceInterface(DESCRIPTOR);
                    int errorCode = data.readInt();
                    boolean actionResult = data.readInt() != 0;
                    this.onPlayError(errorCode, actionResult);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPlayProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    long offsetTime = data.readLong();
                    long duration = data.readLong();
                    this.onPlayProgress(offsetTime, duration);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onBufferProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    int percent = data.readInt();
                    this.onBufferProgress(percent);
                    reply.writeNoException();
                    return true;
                }
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements WiseAudioStatusListener {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSongChange(HwAudioPlayItem item) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (item != null) {
                        data.writeInt(1);
                        item.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onSongChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onQueueChanged(List<HwAudioPlayItem> items) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(items);
                    mRemote.transact(Stub.TRANSACTION_onQueueChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayStateChange(boolean isPlaying, boolean isBuffering) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isPlaying ? 1 : 0);
                    data.writeInt(isBuffering ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onPlayStateChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayCompleted(boolean isLastSong) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isLastSong ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onPlayCompleted, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayError(int errorCode, boolean actionResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    data.writeInt(actionResult ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onPlayError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayProgress(long offsetTime, long duration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(offsetTime);
                    data.writeLong(duration);
                    mRemote.transact(Stub.TRANSACTION_onPlayProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onBufferProgress(int percent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(percent);
                    mRemote.transact(Stub.TRANSACTION_onBufferProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
