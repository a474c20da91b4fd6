/*
 * Defines a binder interface for player settings and carries both ends of its cross-process
 * transport. A caller gets an instance from Stub.asInterface, which yields the local Stub subclass
 * when the binder lives in this process and a Proxy otherwise. Each Proxy method writes the
 * DESCRIPTOR token and any argument into a Parcel, sends it under its TRANSACTION_ code and reads
 * back an exception header and any result. Stub.onTransact matches the code, checks the token,
 * reads the arguments in the same order, calls the subclass method and writes the reply. Both ends
 * must agree on DESCRIPTOR, the codes and the field order of every call.
 */
package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.api.config.IWiseAudioNotificationFactory;

/**
 * Player settings: play cache, queue saving, downloads and the notification factory.
 */
public interface WiseAudioConfigManager extends IInterface {
    /**
     * Takes no arguments and returns nothing, yet over a Proxy it still blocks until the remote
     * side replies, and an exception reported there is rethrown by reply.readException.
     */
    void clearPlayCache() throws RemoteException;

    /**
     * Same no-argument request shape as clearPlayCache; only the code
     * TRANSACTION_continueToDownloadIfNeed tells the Stub which method to run.
     */
    void continueToDownloadIfNeed() throws RemoteException;

    /**
     * @return the configured play cache limit
     * @throws RemoteException when the call across the binder fails
     */
    long getPlayCacheSize() throws RemoteException;

    /**
     * @return the play cache size in use
     * @throws RemoteException when the call across the binder fails
     */
    long getUsedCacheSize() throws RemoteException;

    /**
     * @param factory factory that builds the playback notification
     * @throws RemoteException when the call across the binder fails
     */
    void setNotificationFactory(IWiseAudioNotificationFactory factory) throws RemoteException;

    /**
     * @param size play cache limit
     * @throws RemoteException when the call across the binder fails
     */
    void setPlayCacheSize(long size) throws RemoteException;

    /**
     * @param enable true to save the queue, false to stop saving it
     * @throws RemoteException when the call across the binder fails
     */
    void setSaveQueue(boolean enable) throws RemoteException;

    /**
     * Sent as code 8, the highest of this interface, with no payload beyond the interface token.
     */
    void stopDownload() throws RemoteException;

    /**
     * Receiving end: a subclass supplies the eight interface methods, and onTransact calls them
     * for requests that Proxy objects in other processes send to this binder.
     */
    abstract class Stub extends Binder implements WiseAudioConfigManager {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioConfigManager";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_clearPlayCache = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * FIRST_CALL_TRANSACTION is 1, so this is code 2 and the codes run without gaps up to
         * stopDownload at 8.
         */
        public static final int TRANSACTION_continueToDownloadIfNeed = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_getPlayCacheSize = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_getUsedCacheSize = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_setNotificationFactory = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_setPlayCacheSize = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_setSaveQueue = IBinder.FIRST_CALL_TRANSACTION + 6;

        /**
         * Highest code here; any larger value is not matched in onTransact and falls through to
         * Binder.onTransact.
         */
        public static final int TRANSACTION_stopDownload = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the WiseAudioConfigManager interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static WiseAudioConfigManager asInterface(IBinder binder) {
            // A null binder, such as one read from a Parcel where null was written, maps to a null
            // interface instead of a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface is non-null only for a Binder in this process that attached an
            // interface under DESCRIPTOR, as the Stub constructor does; a binder from another
            // process gives null here.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof WiseAudioConfigManager) {
                return (WiseAudioConfigManager) iInterface;
            }
            // Any other binder is wrapped in a new Proxy, so from here on every call is parceled
            // and sent across the process boundary.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // Returning this lets the Stub itself be written with writeStrongBinder, so a
            // receiving process gets a binder that routes calls back to this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The reply is the bare descriptor string, with no exception header before it,
                // which is how the other side answers IBinder.getInterfaceDescriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_clearPlayCache: {
                    // enforceInterface reads the token Proxy wrote first and throws
                    // SecurityException when it names another interface, so a request meant for a
                    // different interface never reaches clearPlayCache.
                    data.enforceInterface(DESCRIPTOR);
                    this.clearPlayCache();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_continueToDownloadIfNeed: {
                    data.enforceInterface(DESCRIPTOR);
                    this.continueToDownloadIfNeed();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPlayCacheSize: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getPlayCacheSize();
                    // The zero exception header must precede the long, because
                    // Proxy.getPlayCacheSize calls readException before readLong.
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getUsedCacheSize: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getUsedCacheSize();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_setNotificationFactory: {
                    data.enforceInterface(DESCRIPTOR);
                    // The factory is read as a binder, the form Proxy.setNotificationFactory
                    // wrote, and rebuilt through IWiseAudioNotificationFactory.Stub.asInterface.
                    IWiseAudioNotificationFactory factory = IWiseAudioNotificationFactory.Stub.asInterface(data.readStrongBinder());
                    this.setNotificationFactory(factory);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPlayCacheSize: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the single long that Proxy.setPlayCacheSize wrote after the token; no
                    // range check happens here, so the value reaches setPlayCacheSize exactly as
                    // sent.
                    long size = data.readLong();
                    this.setPlayCacheSize(size);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSaveQueue: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: Proxy writes 1 for true and 0 for false, and any
                    // nonzero value reads as true here.
                    boolean enable = data.readInt() != 0;
                    this.setSaveQueue(enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopDownload();
                    reply.writeNoException();
                    return true;
                }
                default:
                    break;
            }
            // Codes not matched above go to Binder.onTransact, which handles the framework's own
            // codes and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending end: each method obtains a request and a reply Parcel, makes one blocking
         * transact on mRemote and recycles both Parcels in finally.
         */
        private static class Proxy implements WiseAudioConfigManager {
            /**
             * The remote binder every call goes to; set once in the constructor and handed out by
             * asBinder.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the local constant without a round trip to the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void clearPlayCache() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so transact returns only after the remote
                    // onTransact has written the reply.
                    mRemote.transact(Stub.TRANSACTION_clearPlayCache, data, reply, 0);
                    // Consumes the header written by writeNoException, or rethrows the exception
                    // the remote side reported in its place.
                    reply.readException();
                } finally {
                    // Runs even when transact or readException throws, so both Parcels always go
                    // back to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void continueToDownloadIfNeed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_continueToDownloadIfNeed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getPlayCacheSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayCacheSize, data, reply, 0);
                    reply.readException();
                    // The long is read only after readException, the order in which onTransact
                    // writes them.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getUsedCacheSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUsedCacheSize, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setNotificationFactory(IWiseAudioNotificationFactory factory) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null factory is sent as a null binder; otherwise its binder is written, so
                    // a local Stub crosses as a reference to the object rather than as its
                    // contents.
                    data.writeStrongBinder(factory != null ? factory.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setNotificationFactory, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlayCacheSize(long size) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(size);
                    mRemote.transact(Stub.TRANSACTION_setPlayCacheSize, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSaveQueue(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false 0, which onTransact turns back into a boolean with
                    // != 0.
                    data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSaveQueue, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopDownload() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
