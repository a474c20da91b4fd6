package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.api.listener.WiseAudioStatusListener;

/**
 * Top-level audio manager: gives the config, player and queue managers and takes playback
 * status listeners.
 */
public interface WiseAudioManagerImpl extends IInterface {
    /**
     * @return the config manager
     * @throws RemoteException when the call across the binder fails
     */
    WiseAudioConfigManager getConfigManager() throws RemoteException;

    /**
     * @return the player manager
     * @throws RemoteException when the call across the binder fails
     */
    WiseAudioPlayerManager getPlayerManager() throws RemoteException;

    /**
     * @return the queue manager
     * @throws RemoteException when the call across the binder fails
     */
    WiseAudioQueueManager getQueueManager() throws RemoteException;

    /**
     * @param listener listener to add
     * @throws RemoteException when the call across the binder fails
     */
    void addPlayerStatusListener(WiseAudioStatusListener listener) throws RemoteException;

    /**
     * @param listener listener to remove
     * @throws RemoteException when the call across the binder fails
     */
    void removePlayerStatusListener(WiseAudioStatusListener listener) throws RemoteException;

    abstract class Stub extends Binder implements WiseAudioManagerImpl {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioManagerImpl";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_getConfigManager = IBinder.FIRST_CALL_TRANSACTION;

        public static final int TRANSACTION_getPlayerManager = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_getQueueManager = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_addPlayerStatusListener = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_removePlayerStatusListener = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the WiseAudioManagerImpl interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static WiseAudioManagerImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof WiseAudioManagerImpl) {
                return (WiseAudioManagerImpl) iInterface;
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
                case TRANSACTION_getConfigManager: {
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioConfigManager result = this.getConfigManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getPlayerManager: {
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioPlayerManager result = this.getPlayerManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getQueueManager: {
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioQueueManager result = this.getQueueManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_addPlayerStatusListener: {
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioStatusListener listener = WiseAudioStatusListener.Stub.asInterface(data.readStrongBinder());
                    this.addPlayerStatusListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removePlayerStatusListener: {
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioStatusListener listener = WiseAudioStatusListener.Stub.asInterface(data.readStrongBinder());
                    this.removePlayerStatusListener(listener);
                    reply.writeNoException();
                    return true;
                }
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements WiseAudioManagerImpl {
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
            public WiseAudioConfigManager getConfigManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getConfigManager, data, reply, 0);
                    reply.readException();
                    return WiseAudioConfigManager.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public WiseAudioPlayerManager getPlayerManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayerManager, data, reply, 0);
                    reply.readException();
                    return WiseAudioPlayerManager.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public WiseAudioQueueManager getQueueManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getQueueManager, data, reply, 0);
                    reply.readException();
                    return WiseAudioQueueManager.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addPlayerStatusListener(WiseAudioStatusListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addPlayerStatusListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removePlayerStatusListener(WiseAudioStatusListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removePlayerStatusListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
