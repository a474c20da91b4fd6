/*
 * Passes Service lifecycle events across a binder to an implementing object, which may live in
 * another process. The Intent, Configuration and Service arguments are not flattened into the
 * Parcel. Each travels as the binder of an IObjectWrapper, and Stub.onTransact turns it back into
 * an IObjectWrapper with IObjectWrapper.Stub.asInterface before calling the subclass. The Proxy
 * writes the interface token and any binder and int arguments, then sends the transaction and
 * waits. It reads back an exception header and, for onBind and onStartCommand, a result. The Stub
 * reads and writes in that same order.
 */
package com.huawei.hms.api.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * Service lifecycle calls the host forwards from its own Service to this module.
 */
public interface IServiceBinder extends IInterface {
    /**
     * @param intent wrapped Intent
     * @return the binder handed to the binding client
     * @throws RemoteException when the call across the binder fails
     */
    IBinder onBind(IObjectWrapper intent) throws RemoteException;

    /**
     * @throws RemoteException when the call across the binder fails
     */
    void onUnbind() throws RemoteException;

    /**
     * @param intent wrapped Intent
     * @throws RemoteException when the call across the binder fails
     */
    void onRebind(IObjectWrapper intent) throws RemoteException;

    /**
     * @param intent wrapped Intent
     * @param startFlags start flags
     * @param startId start id
     * @return the Service start mode
     * @throws RemoteException when the call across the binder fails
     */
    int onStartCommand(IObjectWrapper intent, int startFlags, int startId) throws RemoteException;

    /**
     * @param intent wrapped Intent
     * @throws RemoteException when the call across the binder fails
     */
    void onTaskRemoved(IObjectWrapper intent) throws RemoteException;

    /**
     * @param newConfig wrapped Configuration
     * @throws RemoteException when the call across the binder fails
     */
    void onConfigurationChanged(IObjectWrapper newConfig) throws RemoteException;

    /**
     * @param service wrapped Service that hosts this module
     * @throws RemoteException when the call across the binder fails
     */
    void onCreate(IObjectWrapper service) throws RemoteException;

    /**
     * @throws RemoteException when the call across the binder fails
     */
    void onDestroy() throws RemoteException;

    /**
     * Base for the module side: a subclass implements the eight lifecycle methods, and this class
     * turns incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements IServiceBinder {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.service.IServiceBinder";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_onBind = IBinder.FIRST_CALL_TRANSACTION;

        public static final int TRANSACTION_onUnbind = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_onRebind = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_onStartCommand = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_onTaskRemoved = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_onConfigurationChanged = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_onCreate = IBinder.FIRST_CALL_TRANSACTION + 6;

        /**
         * Worked value: with FIRST_CALL_TRANSACTION equal to 1, onBind is code 1 and onDestroy is
         * code 8.
         */
        public static final int TRANSACTION_onDestroy = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the IServiceBinder interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static IServiceBinder asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy, so the caller has to handle a missing
            // service binder itself.
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // Requires both a local object under DESCRIPTOR and the right type. Otherwise the call
            // falls through to building a Proxy.
            if (iInterface != null && iInterface instanceof IServiceBinder) {
                return (IServiceBinder) iInterface;
            }
            // Every call creates a fresh Proxy, so Proxy identity cannot be used to tell whether
            // two handles reach the same remote object.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query without a token check, because the framework sends
                // no token with this code.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onBind: {
                    // Rejects the request with a SecurityException before reading the wrapper
                    // binder if the caller's token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The Intent arrives as a binder reference, not as parcelled fields, and
                    // IObjectWrapper.Stub.asInterface wraps it again before onBind sees it.
                    IObjectWrapper intent = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    IBinder result = this.onBind(intent);
                    reply.writeNoException();
                    // The binder returned by onBind is written after the header, and the Proxy
                    // reads it after readException. A null binder is allowed and arrives as null.
                    reply.writeStrongBinder(result);
                    return true;
                }
                case TRANSACTION_onUnbind: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments are read, yet the caller still blocks until this header is
                    // written, because the Proxy sends with flags 0.
                    this.onUnbind();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRebind: {
                    data.enforceInterface(DESCRIPTOR);
                    IObjectWrapper intent = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    this.onRebind(intent);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStartCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    IObjectWrapper intent = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    int startFlags = data.readInt();
                    // startFlags is read before startId, matching the Proxy's write order.
                    // Swapping either side would exchange the two values without any error.
                    int startId = data.readInt();
                    int result = this.onStartCommand(intent, startFlags, startId);
                    reply.writeNoException();
                    // The start mode returned by the subclass goes back as a plain int after the
                    // no-exception header.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_onTaskRemoved: {
                    data.enforceInterface(DESCRIPTOR);
                    IObjectWrapper intent = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    this.onTaskRemoved(intent);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConfigurationChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    IObjectWrapper newConfig = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    this.onConfigurationChanged(newConfig);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCreate: {
                    data.enforceInterface(DESCRIPTOR);
                    // The hosting Service reaches the subclass only as an IObjectWrapper built
                    // from the received binder, not as a Service object.
                    IObjectWrapper service = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    this.onCreate(service);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDestroy: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onDestroy();
                    reply.writeNoException();
                    return true;
                }
                default:
                    break;
            }
            // Unmatched codes go to Binder.onTransact, which serves framework codes and returns
            // false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IServiceBinder {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Hands out the remote binder, not this Proxy, so the binder can be passed on to
                // other processes.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Answers from the local constant and does not query the remote side.
                return DESCRIPTOR;
            }

            @Override
            public IBinder onBind(IObjectWrapper intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                // Pooled parcels are recycled in finally whether transact succeeds or throws.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null wrapper is sent as a null binder, so the Stub side receives whatever
                    // IObjectWrapper.Stub.asInterface makes of null.
                    data.writeStrongBinder(intent != null ? intent.asBinder() : null);
                    // Flags 0 means a synchronous call. The caller waits until the remote onBind
                    // has returned its binder.
                    mRemote.transact(Stub.TRANSACTION_onBind, data, reply, 0);
                    reply.readException();
                    // Returns the raw binder from onBind. Callers turn it into an interface
                    // themselves, for example with another Stub.asInterface.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onUnbind() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Even with no arguments, the call carries the token, waits for a reply and
                    // rethrows any remote exception through readException.
                    mRemote.transact(Stub.TRANSACTION_onUnbind, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRebind(IObjectWrapper intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(intent != null ? intent.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_onRebind, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int onStartCommand(IObjectWrapper intent, int startFlags, int startId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(intent != null ? intent.asBinder() : null);
                    data.writeInt(startFlags);
                    // startId is written after startFlags, the order Stub.onTransact reads them
                    // in.
                    data.writeInt(startId);
                    mRemote.transact(Stub.TRANSACTION_onStartCommand, data, reply, 0);
                    reply.readException();
                    // The int is read inside try, before the reply parcel is recycled in finally.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTaskRemoved(IObjectWrapper intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(intent != null ? intent.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_onTaskRemoved, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfigurationChanged(IObjectWrapper newConfig) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The Configuration goes across as a wrapper binder, like the Intent
                    // arguments, not as parcelled fields.
                    data.writeStrongBinder(newConfig != null ? newConfig.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_onConfigurationChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCreate(IObjectWrapper service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the hosting Service's wrapper binder so the Stub side can reach the
                    // Service through it.
                    data.writeStrongBinder(service != null ? service.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_onCreate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDestroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onDestroy, data, reply, 0);
                    // Any exception thrown by the remote onDestroy comes back here as the
                    // exception read from the reply header, and finally still recycles both
                    // parcels.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
