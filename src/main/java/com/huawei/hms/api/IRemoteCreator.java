package com.huawei.hms.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.api.config.WiseAudioPlayerConfig;
import com.huawei.hms.api.manager.WiseAudioManagerImpl;
import com.huawei.hms.api.manager.WiseAudioPlayerManager;
import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * Entry point the host loads from this module: it creates the audio manager and then hands out
 * the managers built from it.
 */
public interface IRemoteCreator extends IInterface {
    /**
     * Creates the audio manager.
     *
     * @param context wrapped Context
     * @param config player configuration, may be null
     * @throws RemoteException when the call across the binder fails
     */
    void createHwAudioManager(IObjectWrapper context, WiseAudioPlayerConfig config) throws RemoteException;

    /**
     * @return the player manager, null before createHwAudioManager
     * @throws RemoteException when the call across the binder fails
     */
    WiseAudioPlayerManager getPlayerManager() throws RemoteException;

    /**
     * @return the audio manager, null before createHwAudioManager
     * @throws RemoteException when the call across the binder fails
     */
    WiseAudioManagerImpl getManager() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteCreator {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.IRemoteCreator";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_createHwAudioManager = IBinder.FIRST_CALL_TRANSACTION;

        public static final int TRANSACTION_getPlayerManager = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_getManager = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the IRemoteCreator interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static IRemoteCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IRemoteCreator) {
                return (IRemoteCreator) iInterface;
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
                case TRANSACTION_createHwAudioManager: {
                    data.enforceInterface(DESCRIPTOR);
                    IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    WiseAudioPlayerConfig config = null;
                    if (data.readInt() != 0) {
                        config = WiseAudioPlayerConfig.CREATOR.createFromParcel(data);
                    }
                    this.createHwAudioManager(context, config);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPlayerManager: {
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioPlayerManager result = this.getPlayerManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getManager: {
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioManagerImpl result = this.getManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRemoteCreator {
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
            public void createHwAudioManager(IObjectWrapper context, WiseAudioPlayerConfig config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(context != null ? context.asBinder() : null);
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_createHwAudioManager, data, reply, 0);
                    reply.readException();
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
            public WiseAudioManagerImpl getManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getManager, data, reply, 0);
                    reply.readException();
                    return WiseAudioManagerImpl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
