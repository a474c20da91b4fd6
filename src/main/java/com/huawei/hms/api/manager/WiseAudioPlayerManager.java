/*
 * Defines a binder interface for playback control and carries both ends of its transport.
 * Stub.asInterface hands back the local Stub subclass when the binder lives in this process and a
 * Proxy otherwise. Each Proxy method writes the DESCRIPTOR token and its arguments in a fixed
 * order, makes one blocking transact under its TRANSACTION_ code and reads back an exception
 * header and any result. Stub.onTransact checks the token, reads the arguments in that same order,
 * calls the subclass and writes the reply. Booleans travel as 0 or 1 ints, and playList sends its
 * items as a typed list of HwAudioPlayItem followed by two ints.
 */
package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;

import java.util.List;

/**
 * Playback control: play state, position, mode and volume.
 */
public interface WiseAudioPlayerManager extends IInterface {
    /**
     * @return buffered percentage of the current item
     * @throws RemoteException when the call across the binder fails
     */
    int getBufferPercent() throws RemoteException;

    /**
     * @return duration of the current item in ms
     * @throws RemoteException when the call across the binder fails
     */
    long getDuration() throws RemoteException;

    /**
     * @return current play position in ms
     * @throws RemoteException when the call across the binder fails
     */
    long getOffsetTime() throws RemoteException;

    /**
     * @return play mode
     * @throws RemoteException when the call across the binder fails
     */
    int getPlayMode() throws RemoteException;

    /**
     * @return true while buffering
     * @throws RemoteException when the call across the binder fails
     */
    boolean isBuffering() throws RemoteException;

    /**
     * @return true while playing
     * @throws RemoteException when the call across the binder fails
     */
    boolean isPlaying() throws RemoteException;

    /**
     * play through playPre take no arguments and return nothing, yet over a Proxy each still waits
     * for the remote reply and rethrows any exception reported there.
     */
    void play() throws RemoteException;

    void pause() throws RemoteException;

    /**
     * Shares the no-argument request shape of play; only its code, TRANSACTION_stop with value 9,
     * tells the Stub which method to run.
     */
    void stop() throws RemoteException;

    void playNext() throws RemoteException;

    /**
     * Sent as code 11 with nothing but the interface token.
     */
    void playPre() throws RemoteException;

    /**
     * @param offsetTime position in ms
     * @throws RemoteException when the call across the binder fails
     */
    void seekTo(int offsetTime) throws RemoteException;

    /**
     * @param mode play mode
     * @throws RemoteException when the call across the binder fails
     */
    void setPlayMode(int mode) throws RemoteException;

    /**
     * @param volume volume
     * @throws RemoteException when the call across the binder fails
     */
    void setVolume(float volume) throws RemoteException;

    /**
     * @param position queue index
     * @throws RemoteException when the call across the binder fails
     */
    void playByPosition(int position) throws RemoteException;

    /**
     * @param position queue index
     * @param offsetTime position in ms
     * @throws RemoteException when the call across the binder fails
     */
    void playByPositionAndOffsetTime(int position, int offsetTime) throws RemoteException;

    /**
     * @param items items to play
     * @param position index to start at
     * @param offsetTime position in ms
     * @throws RemoteException when the call across the binder fails
     */
    void playList(List<HwAudioPlayItem> items, int position, int offsetTime) throws RemoteException;

    /**
     * Receiving end: a subclass implements the seventeen interface methods, and onTransact
     * dispatches each incoming request to one of them by code.
     */
    abstract class Stub extends Binder implements WiseAudioPlayerManager {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioPlayerManager";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_getBufferPercent = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * With FIRST_CALL_TRANSACTION equal to 1 this is code 2; the codes continue without gaps
         * up to playList at 17.
         */
        public static final int TRANSACTION_getDuration = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_getOffsetTime = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_getPlayMode = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_isBuffering = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_isPlaying = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION + 6;

        public static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 7;

        public static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 8;

        public static final int TRANSACTION_playNext = IBinder.FIRST_CALL_TRANSACTION + 9;

        public static final int TRANSACTION_playPre = IBinder.FIRST_CALL_TRANSACTION + 10;

        public static final int TRANSACTION_seekTo = IBinder.FIRST_CALL_TRANSACTION + 11;

        public static final int TRANSACTION_setPlayMode = IBinder.FIRST_CALL_TRANSACTION + 12;

        public static final int TRANSACTION_setVolume = IBinder.FIRST_CALL_TRANSACTION + 13;

        public static final int TRANSACTION_playByPosition = IBinder.FIRST_CALL_TRANSACTION + 14;

        public static final int TRANSACTION_playByPositionAndOffsetTime = IBinder.FIRST_CALL_TRANSACTION + 15;

        /**
         * Highest code here; a request with a larger code is not matched in onTransact and falls
         * through to Binder.onTransact.
         */
        public static final int TRANSACTION_playList = IBinder.FIRST_CALL_TRANSACTION + 16;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the WiseAudioPlayerManager interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static WiseAudioPlayerManager asInterface(IBinder binder) {
            // A null binder gives a null interface rather than a Proxy that would fail on its
            // first call.
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a Binder in this process that attached an interface
            // under DESCRIPTOR, as the Stub constructor does.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof WiseAudioPlayerManager) {
                return (WiseAudioPlayerManager) iInterface;
            }
            // Binders from another process are wrapped, so every call from here on is parceled and
            // sent through transact.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // Returning this lets the Stub be passed with writeStrongBinder so that another
            // process can call back into it.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Replies with the bare descriptor string and no exception header; this
                    // answers IBinder.getInterfaceDescriptor from the other side.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getBufferPercent: {
                    // enforceInterface reads the token Proxy wrote first and throws
                    // SecurityException when it names another interface, so only requests for this
                    // interface reach the methods.
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getBufferPercent();
                    reply.writeNoException();
                    // The header goes before the int so Proxy.getBufferPercent can call
                    // readException first and then readInt.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getDuration();
                    reply.writeNoException();
                    // Duration is written as a long after the header, matching the readLong in
                    // Proxy.getDuration.
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getOffsetTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = this.getOffsetTime();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getPlayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getPlayMode();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_isBuffering: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isBuffering();
                    reply.writeNoException();
                    // true is sent as 1 and false as 0; Proxy.isBuffering reads it back with != 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isPlaying();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token, so nothing is read before play runs.
                    this.play();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playNext: {
                    data.enforceInterface(DESCRIPTOR);
                    this.playNext();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playPre: {
                    data.enforceInterface(DESCRIPTOR);
                    this.playPre();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_seekTo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the int Proxy.seekTo wrote after the token; the value is passed on
                    // unchecked, so a negative offset reaches seekTo as it was sent.
                    int offsetTime = data.readInt();
                    this.seekTo(offsetTime);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPlayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    // The mode is passed on as a raw int without any check against known modes.
                    int mode = data.readInt();
                    this.setPlayMode(mode);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    // readFloat returns the exact float writeFloat stored, so a volume such as
                    // 0.5f arrives unchanged.
                    float volume = data.readFloat();
                    this.setVolume(volume);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playByPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int position = data.readInt();
                    this.playByPosition(position);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playByPositionAndOffsetTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // position is read before offsetTime because Proxy wrote them in that order;
                    // swapping either side would turn playByPositionAndOffsetTime(3, 1500) into a
                    // call with 1500 and 3.
                    int position = data.readInt();
                    int offsetTime = data.readInt();
                    this.playByPositionAndOffsetTime(position, offsetTime);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playList: {
                    data.enforceInterface(DESCRIPTOR);
                    // createTypedArrayList reads the count that writeTypedList wrote and then each
                    // item through HwAudioPlayItem.CREATOR; a null list from the Proxy arrives
                    // here as null.
                    List<HwAudioPlayItem> items = data.createTypedArrayList(HwAudioPlayItem.CREATOR);
                    // The two ints come after the whole list, so the list has to be read
                    // completely before position and offsetTime line up.
                    int position = data.readInt();
                    int offsetTime = data.readInt();
                    this.playList(items, position, offsetTime);
                    reply.writeNoException();
                    return true;
                }
                default:
                    break;
            }
            // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending end: each method obtains a request and a reply Parcel, makes one blocking
         * transact on mRemote and recycles both Parcels in finally.
         */
        private static class Proxy implements WiseAudioPlayerManager {
            /**
             * The remote binder all calls go through; set once in the constructor and returned by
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
             * Returns the local constant without a round trip to the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getBufferPercent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call two-way, so transact returns only once the remote
                    // onTransact has filled the reply.
                    mRemote.transact(Stub.TRANSACTION_getBufferPercent, data, reply, 0);
                    // Consumes the header written by writeNoException, or rethrows the exception
                    // the remote side reported instead.
                    reply.readException();
                    // Read after readException, the order onTransact uses when it writes the
                    // reply.
                    return reply.readInt();
                } finally {
                    // Runs even when transact or readException throws, so both Parcels always go
                    // back to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDuration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getOffsetTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOffsetTime, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPlayMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayMode, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isBuffering() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isBuffering, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true, mirroring the 1 or 0 the Stub writes for
                    // isBuffering.
                    return reply.readInt() != 0;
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
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the interface token; the code alone selects play on
                    // the other side.
                    mRemote.transact(Stub.TRANSACTION_play, data, reply, 0);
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
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void playNext() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_playNext, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void playPre() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_playPre, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void seekTo(int offsetTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // offsetTime goes as a 32-bit int, so positions sent this way top out at
                    // Integer.MAX_VALUE ms, about 24.8 days, while getOffsetTime and getDuration
                    // report longs.
                    data.writeInt(offsetTime);
                    mRemote.transact(Stub.TRANSACTION_seekTo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlayMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The mode travels as a plain int, read back by readInt in onTransact.
                    data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setPlayMode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setVolume(float volume) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeFloat keeps the exact float bits, so onTransact's readFloat sees the
                    // same volume.
                    data.writeFloat(volume);
                    mRemote.transact(Stub.TRANSACTION_setVolume, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void playByPosition(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(position);
                    mRemote.transact(Stub.TRANSACTION_playByPosition, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void playByPositionAndOffsetTime(int position, int offsetTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // position must be written before offsetTime, the order onTransact reads them
                    // in.
                    data.writeInt(position);
                    data.writeInt(offsetTime);
                    mRemote.transact(Stub.TRANSACTION_playByPositionAndOffsetTime, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void playList(List<HwAudioPlayItem> items, int position, int offsetTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedList writes the size and then each item with a marker for null
                    // entries; the Stub's createTypedArrayList reads all of it before the two ints
                    // that follow.
                    data.writeTypedList(items);
                    data.writeInt(position);
                    // offsetTime follows position after the list, matching the two readInt calls
                    // in onTransact.
                    data.writeInt(offsetTime);
                    mRemote.transact(Stub.TRANSACTION_playList, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both Parcels are recycled here even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
