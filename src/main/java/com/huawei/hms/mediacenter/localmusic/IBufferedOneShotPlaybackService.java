/*
 * Defines a binder interface for controlling playback of a single song across processes. The
 * interface lists the calls, Stub is the service-side Binder that decodes each incoming
 * transaction and calls the implementation, and Proxy is the client side that packs arguments into
 * a Parcel and sends them through the remote binder. Both sides must agree on DESCRIPTOR, the
 * transaction codes and the order of values in each Parcel. Clients get an instance through
 * Stub.asInterface, which hands back the local object inside the same process and a Proxy
 * otherwise.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.mediacenter.data.bean.SongBean;

public interface IBufferedOneShotPlaybackService extends IInterface {
    /**
     * 播放歌曲
     *
     * @throws RemoteException 远程调用异常
     */
    void play(SongBean songBean) throws RemoteException;

    /**
     * 暂停
     *
     * @throws RemoteException 远程调用异常
     */
    void pause() throws RemoteException;

    /**
     * 获取音频文件时长
     *
     * @return 音频文件时长
     * @throws RemoteException 远程调用异常
     */
    long duration() throws RemoteException;

    /**
     * 获取当前播放位置
     *
     * @return 当前播放位置
     * @throws RemoteException 远程调用异常
     */
    long position() throws RemoteException;

    /**
     * 判断当前是否正在播放
     *
     * @return true-正在播放， false-未播放
     * @throws RemoteException 远程调用异常
     */
    boolean isPlaying() throws RemoteException;

    /**
     * 是否处于准备获取流的状态
     *
     * @return true-处于准备获取流的状态， false-尚未进入准备获取流的状态
     * @throws RemoteException 远程调用异常
     */
    boolean getIsOnlinePreparing() throws RemoteException;

    /**
     * 获取歌曲id
     *
     * @return 歌曲id
     * @throws RemoteException 远程调用异常
     */
    String getId() throws RemoteException;

    /**
     * 释放资源
     *
     * @throws RemoteException 远程调用异常
     */
    void release() throws RemoteException;

    /**
     * A service implements the eight methods by extending Stub; the constructor registers the
     * object under DESCRIPTOR so asInterface can find it directly for same-process callers.
     */
    abstract class Stub extends Binder implements IBufferedOneShotPlaybackService {
        /**
         * Token written first by every Proxy call and checked by enforceInterface in every
         * onTransact case; a mismatch makes the call fail instead of reaching the implementation.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.mediacenter.localmusic.IBufferedOneShotPlaybackService";

        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one in declaration order; a Proxy and
         * Stub with differing numbering would run the wrong method.
         */
        public static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION;

        public static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_duration = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_position = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_isPlaying = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_getIsOnlinePreparing = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_getId = IBinder.FIRST_CALL_TRANSACTION + 6;

        public static final int TRANSACTION_release = IBinder.FIRST_CALL_TRANSACTION + 7;

        /**
         * attachInterface links this object to DESCRIPTOR, which is what makes queryLocalInterface
         * return it.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * 将binder转成指定的AIDL接口对象
         *
         * @param binder 远程服务返回的binder对象
         * @return IBufferedOneShotPlaybackService
         */
        public static IBufferedOneShotPlaybackService asInterface(IBinder binder) {
            // A null binder gives null, so callers must check the result before use.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder is local and was attached
            // under this descriptor; calls then go straight to the implementation without
            // parceling.
            final IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IBufferedOneShotPlaybackService) {
                return (IBufferedOneShotPlaybackService) iInterface;
            }
            // Cross-process case: each method call becomes a transact on the wrapped binder.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, unpacks arguments in the order the Proxy wrote them, calls
         * the implementation, then writes the no-exception header followed by any return value;
         * returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The platform's descriptor query; answering with DESCRIPTOR lets the binder
                // report which interface it serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(DESCRIPTOR);
                    SongBean bean = null;
                    // The leading int is a null marker from Proxy.play: 0 means no song follows
                    // and play receives null, any other value means a SongBean is read next.
                    if (0 != data.readInt()) {
                        bean = SongBean.CREATOR.createFromParcel(data);
                    }
                    this.play(bean);
                    // The header must come before any result because the Proxy calls readException
                    // before reading values.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);

                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_duration: {
                    data.enforceInterface(DESCRIPTOR);

                    long dur = this.duration();
                    reply.writeNoException();
                    // The value follows the header, matching Proxy.duration, which reads it with
                    // readLong after readException.
                    reply.writeLong(dur);
                    return true;
                }
                case TRANSACTION_position: {
                    data.enforceInterface(DESCRIPTOR);

                    long pos = this.position();
                    reply.writeNoException();
                    reply.writeLong(pos);
                    return true;
                }
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(DESCRIPTOR);

                    boolean playing = this.isPlaying();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the Proxy treats any
                    // non-zero value as true.
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getIsOnlinePreparing: {
                    data.enforceInterface(DESCRIPTOR);

                    boolean isOnlinePreparing = this.getIsOnlinePreparing();
                    reply.writeNoException();
                    reply.writeInt(isOnlinePreparing ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getId: {
                    data.enforceInterface(DESCRIPTOR);

                    // The id may be null; writeString and readString carry a null through
                    // unchanged.
                    String id = this.getId();
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                }
                case TRANSACTION_release: {
                    data.enforceInterface(DESCRIPTOR);

                    this.release();
                    reply.writeNoException();
                    return true;
                }
                // Unknown codes fall through to Binder.onTransact, which handles the platform's
                // own codes and reports any other code as unhandled.
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * IBufferedOneShotPlaybackService实现的子类
         */
        private static class Proxy implements IBufferedOneShotPlaybackService {
            /**
             * The remote binder every call is sent through; asBinder returns it rather than the
             * proxy itself.
             */
            public IBinder mRemote;

            /**
             * @param remote 远程服务返回的binder对象
             */
            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; returns the same token each call writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void play(SongBean bean) throws RemoteException {
                // Both Parcels come from the platform's pool and are recycled in finally, so they
                // return to it even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Mirrors the marker read in onTransact: 1 followed by the bean's fields, or 0
                    // alone for a null bean.
                    if (null != bean) {
                        data.writeInt(1);
                        // Flags 0 because the bean is an argument, not a return value.
                        bean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 makes this a two-way call: the thread blocks until the service's
                    // onTransact finishes and the reply is filled.
                    mRemote.transact(Stub.TRANSACTION_play, data, reply, 0);
                    // Rethrows here any exception the service wrote into the reply; after
                    // writeNoException it just steps past the header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long duration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_duration, data, reply, 0);
                    reply.readException();
                    // Read only after readException, in the same order the Stub wrote the header
                    // and the value.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long position() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_position, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlaying, data, reply, 0);
                    reply.readException();
                    // 0 means false and anything else true, matching the 1/0 the Stub writes.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getIsOnlinePreparing() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getIsOnlinePreparing, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getId, data, reply, 0);
                    reply.readException();
                    // May return null when the service's getId returned null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void release() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_release, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
