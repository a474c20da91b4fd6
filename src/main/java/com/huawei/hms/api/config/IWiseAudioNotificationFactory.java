package com.huawei.hms.api.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

/**
 * The IWiseAudioNotificationFactory interface is used to create notification for background audio playing by
 * <pre>
 * <code>
 * IWiseAudioNotificationFactory notificationFactory =
 *    IWiseAudioNotificationFactory.Stub.asInterface(binder);
 * NotificationConfig.Builder builder = new NotificationConfig.Builder()
 *    .setBitmap(bitmap)
 *    .setSingerName(singer)
 *    .setSongName(songName)
 *    .setPrePendingIntent(preIntent)
 *    .setPlayPendingIntent(playIntent)
 *    .setNextPendingIntent(nextIntent)
 *    .setQueueEmpty(isQueueEmpty);
 * IObjectWrapper nlw = notificationFactory.createNotification(builder.build());
 * </code>
 * </pre>
 */
public interface IWiseAudioNotificationFactory extends IInterface {
    /**
     * Create Notification with pendingIntent config
     *
     * @param config NotificationConfig
     * @return notification
     * @throws RemoteException RemoteException
     */
    IObjectWrapper createNotification(NotificationConfig config) throws RemoteException;

    /**
     * A concrete class inheriting {@link android.os.Binder}.
     * It can create an interface instance in the same process as the local business.
     */
    abstract class Stub extends Binder implements IWiseAudioNotificationFactory {
        /**
         * Both ends of the binder must use this exact string. The proxy writes it as the interface
         * token, and onTransact checks it with enforceInterface. Renaming it on one side only
         * breaks every remote call.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.config.IWiseAudioNotificationFactory";
        /**
         * This code is the only link between Proxy.createNotification and the onTransact case.
         * Both ends must agree on the value.
         */
        public static final int TRANSACTION_createNotification = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * constructor
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it. A
            // same-process asInterface call then returns this object instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Return the {@link IInterface} corresponding to the obtained {@link IBinder} instance.
         *
         * @param binder The specified {@link IBinder} instance.
         * @return The {@link IInterface} corresponding to the obtained {@link IBinder} instance.
         */
        public static IWiseAudioNotificationFactory asInterface(IBinder binder) {
            // A null binder yields null, so callers must check the result before use.
            if (binder == null) {
                return null;
            }

            // A local object is returned as is, and calls on it go straight to createNotification
            // with no parceling. Any other binder is wrapped in a Proxy.
            IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && iinterface instanceof IWiseAudioNotificationFactory) {
                return (IWiseAudioNotificationFactory) iinterface;
            }

            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createNotification: {
                    // This rejects a transaction whose interface token is not DESCRIPTOR, before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    NotificationConfig config;
                    // The leading int is a presence flag written by the proxy: 1 means a config
                    // follows and 0 means null. The service must accept a null config.
                    if (data.readInt() != 0) {
                        config = NotificationConfig.CREATOR.createFromParcel(data);
                    } else {
                        config = null;
                    }

                    IObjectWrapper iObjectWrapper = createNotification(config);
                    // The reply header goes first so that the proxy's readException can consume it
                    // before reading the binder.
                    reply.writeNoException();
                    // A null wrapper is sent as a null binder rather than failing the call.
                    reply.writeStrongBinder(iObjectWrapper != null ? iObjectWrapper.asBinder() : null);
                    return true;
                }
                default:
                    break;
            }
            // Codes other than the two handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWiseAudioNotificationFactory {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Return the descriptor of the {@link Proxy} instance, that is, the descriptor of the {@link IInterface}.
             *
             * @return The descriptor of the {@link Proxy} instance, that is, the descriptor of the {@link IInterface}.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IObjectWrapper createNotification(NotificationConfig config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because the receiving side checks it before
                    // reading the config.
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_createNotification, data, reply, 0);
                    // This rethrows any exception the service reported, before the result binder
                    // is read.
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // The parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
