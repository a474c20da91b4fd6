/*
 * Lets one process edit and read a play queue of HwAudioPlayItem objects held by another process.
 * A caller passes the binder it received to Stub.asInterface. In the same process it gets the Stub
 * subclass itself. Otherwise it gets a Proxy, which packs each call into a Parcel, sends it with a
 * transaction code and unpacks the reply. On the receiving side, Stub.onTransact checks the
 * interface token, reads the arguments in the order the Proxy wrote them, calls the subclass's
 * method, then writes a no-exception header and any result. Single items travel behind a 1/0
 * presence int and lists as typed lists, so both sides must keep these layouts and code numbers in
 * step.
 */
package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;

import java.util.List;

/**
 * Play queue edits and queries.
 */
public interface WiseAudioQueueManager extends IInterface {
    /**
     * @param item item to add
     * @param seq position hint
     * @throws RemoteException when the call across the binder fails
     */
    void addPlayItem(HwAudioPlayItem item, int seq) throws RemoteException;

    /**
     * @param list items to add
     * @param seq position hint
     * @throws RemoteException when the call across the binder fails
     */
    void addPlayItemList(List<HwAudioPlayItem> list, int seq) throws RemoteException;

    /**
     * @return the items of the queue
     * @throws RemoteException when the call across the binder fails
     */
    List<HwAudioPlayItem> getAllPlaylist() throws RemoteException;

    /**
     * @return index of the current item
     * @throws RemoteException when the call across the binder fails
     */
    int getCurrentIndex() throws RemoteException;

    /**
     * @return the current item, may be null
     * @throws RemoteException when the call across the binder fails
     */
    HwAudioPlayItem getCurrentPlayItem() throws RemoteException;

    /**
     * @return true when the queue is empty
     * @throws RemoteException when the call across the binder fails
     */
    boolean isQueueEmpty() throws RemoteException;

    /**
     * @param index queue index to remove
     * @throws RemoteException when the call across the binder fails
     */
    void removeListByIndex(int index) throws RemoteException;

    /**
     * @param item item to remove
     * @throws RemoteException when the call across the binder fails
     */
    void removeListByItem(HwAudioPlayItem item) throws RemoteException;

    /**
     * @param list new queue content
     * @throws RemoteException when the call across the binder fails
     */
    void setPlaylist(List<HwAudioPlayItem> list) throws RemoteException;

    /**
     * Base for the side that owns the queue. A subclass implements the nine queue methods, and
     * this class turns incoming transactions into calls on them and marshals their results back.
     */
    abstract class Stub extends Binder implements WiseAudioQueueManager {
        /**
         * Proxy writes this token first in every request and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly this string.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioQueueManager";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Reordering or
         * reusing them makes a peer built with other numbers invoke the wrong method.
         */
        public static final int TRANSACTION_addPlayItem = IBinder.FIRST_CALL_TRANSACTION;

        public static final int TRANSACTION_addPlayItemList = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static final int TRANSACTION_getAllPlaylist = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_getCurrentIndex = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_getCurrentPlayItem = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_isQueueEmpty = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_removeListByIndex = IBinder.FIRST_CALL_TRANSACTION + 6;

        public static final int TRANSACTION_removeListByItem = IBinder.FIRST_CALL_TRANSACTION + 7;

        /**
         * Worked value: IBinder.FIRST_CALL_TRANSACTION is 1, so setPlaylist travels as code 9 and
         * addPlayItem as code 1.
         */
        public static final int TRANSACTION_setPlaylist = IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the WiseAudioQueueManager interface.
         *
         * @param binder binder received from the other side
         * @return the local object when it lives in this process, else a Proxy; null for null
         */
        public static WiseAudioQueueManager asInterface(IBinder binder) {
            // A null binder gives a null interface, not a Proxy around nothing, so callers must
            // check the result.
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps an object of another type, attached under the same
            // descriptor string, from being returned and later failing with a ClassCastException.
            if (iInterface != null && iInterface instanceof WiseAudioQueueManager) {
                return (WiseAudioQueueManager) iInterface;
            }
            // A new Proxy is built on every call here. Two calls with the same remote binder give
            // distinct Proxy objects that share one mRemote.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query. No enforceInterface is done here
                // because this request carries no interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_addPlayItem: {
                    // Throws a SecurityException before any argument is read if the token the
                    // Proxy wrote first does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    HwAudioPlayItem item = null;
                    // Reads the presence flag written by the Proxy. 0 means the caller passed
                    // null, so null reaches addPlayItem and no item fields are read.
                    if (data.readInt() != 0) {
                        item = HwAudioPlayItem.CREATOR.createFromParcel(data);
                    }
                    // seq comes after the item fields. Reading it earlier would take the first
                    // item field as seq and shift every later read.
                    int seq = data.readInt();
                    this.addPlayItem(item, seq);
                    // The no-exception header is written only after the method returns. If the
                    // method throws, the header is never written, and the Proxy's readException
                    // sees the failure instead of a normal reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addPlayItemList: {
                    data.enforceInterface(DESCRIPTOR);
                    // writeTypedList on the Proxy side writes a count of -1 for a null list, and
                    // createTypedArrayList turns that back into null. So an empty list and a null
                    // list stay distinct for addPlayItemList.
                    List<HwAudioPlayItem> list = data.createTypedArrayList(HwAudioPlayItem.CREATOR);
                    int seq = data.readInt();
                    this.addPlayItemList(list, seq);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAllPlaylist: {
                    data.enforceInterface(DESCRIPTOR);
                    List<HwAudioPlayItem> result = this.getAllPlaylist();
                    reply.writeNoException();
                    // The list follows the header because the Proxy calls readException before
                    // createTypedArrayList. A null result is sent as count -1 and arrives as null.
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getCurrentIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getCurrentIndex();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getCurrentPlayItem: {
                    data.enforceInterface(DESCRIPTOR);
                    HwAudioPlayItem result = this.getCurrentPlayItem();
                    reply.writeNoException();
                    // Mirrors the request encoding: 1 followed by the item's fields, or a lone 0
                    // for null. The Proxy's getCurrentPlayItem decodes it with the same rule.
                    if (result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a method result. What
                        // the item does with that flag is up to its own writeToParcel.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isQueueEmpty: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isQueueEmpty();
                    reply.writeNoException();
                    // The boolean travels as an int. The Proxy treats any nonzero value as true,
                    // so 1 means the queue is empty.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_removeListByIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    // The index is passed on without a range check, so what happens to a negative
                    // or too large index depends on the subclass's removeListByIndex.
                    int index = data.readInt();
                    this.removeListByIndex(index);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeListByItem: {
                    data.enforceInterface(DESCRIPTOR);
                    HwAudioPlayItem item = null;
                    if (data.readInt() != 0) {
                        item = HwAudioPlayItem.CREATOR.createFromParcel(data);
                    }
                    this.removeListByItem(item);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPlaylist: {
                    data.enforceInterface(DESCRIPTOR);
                    // As with addPlayItemList, a null list from the caller arrives as null here,
                    // not as an empty list.
                    List<HwAudioPlayItem> list = data.createTypedArrayList(HwAudioPlayItem.CREATOR);
                    this.setPlaylist(list);
                    reply.writeNoException();
                    return true;
                }
                default:
                    break;
            }
            // Codes not matched above go to Binder.onTransact, which handles framework codes such
            // as ping and dump and returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements WiseAudioQueueManager {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this Proxy's binder to asInterface again
                // yields another Proxy for the same remote object.
                return mRemote;
            }

            /**
             * Answers locally from the constant without contacting the remote side, so it does not
             * show which interface the remote object really implements.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void addPlayItem(HwAudioPlayItem item, int seq) throws RemoteException {
                Parcel data = Parcel.obtain();
                // Both parcels come from the framework pool and are returned to it in finally,
                // even when transact or readException throws.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (item != null) {
                        data.writeInt(1);
                        // Flags 0 marks a plain argument write. Only the Stub uses
                        // PARCELABLE_WRITE_RETURN_VALUE, when it writes the current item into a
                        // reply.
                        item.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(seq);
                    // Flags 0 makes this a two-way call. The thread blocks until the Stub has
                    // written its reply, so calling from the main thread waits for the remote
                    // queue.
                    mRemote.transact(Stub.TRANSACTION_addPlayItem, data, reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply header.
                    // When the header says no exception, it returns and nothing further is read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addPlayItemList(List<HwAudioPlayItem> list, int seq) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as count -1, and the Stub hands it on as null rather
                    // than as an empty list.
                    data.writeTypedList(list);
                    data.writeInt(seq);
                    mRemote.transact(Stub.TRANSACTION_addPlayItemList, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<HwAudioPlayItem> getAllPlaylist() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllPlaylist, data, reply, 0);
                    reply.readException();
                    // The list is decoded inside the try, before finally recycles reply. Reading
                    // from a recycled reply would give no valid data.
                    return reply.createTypedArrayList(HwAudioPlayItem.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentIndex() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentIndex, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public HwAudioPlayItem getCurrentPlayItem() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentPlayItem, data, reply, 0);
                    reply.readException();
                    // 0 means the remote getCurrentPlayItem returned null. Anything else means
                    // item fields follow in the reply.
                    if (reply.readInt() != 0) {
                        return HwAudioPlayItem.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isQueueEmpty() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isQueueEmpty, data, reply, 0);
                    reply.readException();
                    // Decodes the 1/0 int from the Stub. Any nonzero value counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeListByIndex(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_removeListByIndex, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeListByItem(HwAudioPlayItem item) throws RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_removeListByItem, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlaylist(List<HwAudioPlayItem> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(list);
                    mRemote.transact(Stub.TRANSACTION_setPlaylist, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
