/*
 * Defines a cross-process contract for controlling sound effects and carries each call over
 * Android Binder. The contract covers switching effects on or off, choosing, creating, renaming
 * and deleting effect items, equalizer values, resource ids and light flags. A client passes an
 * IBinder to Stub.asInterface, which returns the local implementation when the binder lives in the
 * same process and otherwise a Proxy. The Proxy writes the interface token and the arguments into
 * a Parcel and calls transact with a fixed code. On the service side, Stub.onTransact checks the
 * token, reads the arguments back in the same order, calls the matching abstract method and writes
 * the reply. Methods that take a callback return nothing and pass the callback binder along
 * instead; Default gives empty answers, and a process-wide default implementation can be installed
 * once for the Proxy to use when transact returns false.
 */
package com.huawei.hms.audiokit.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;

/**
 * Every method here declares RemoteException because, through Proxy, each call is a Binder
 * transaction that can fail when the other process dies or the transport breaks. Methods that take
 * a callback return void and hand the callback's binder to the other side, which can answer
 * through it later.
 */
public interface WiseAudioEffectManager extends IInterface {
    boolean isEffectOn() throws RemoteException;

    void setEffectSwitch(boolean enabled) throws RemoteException;

    /**
     * The item may be null; it crosses the process boundary behind a presence marker. The outcome
     * is not returned here but goes to the callback binder.
     */
    void setEffect(HwAudioEffectItem hwAudioEffectItem, SetEffectCallback setEffectCallback) throws RemoteException;

    HwAudioEffectItem getNowUsingSoundEffect() throws RemoteException;

    /**
     * Returns nothing directly; the list is delivered, if at all, through the supplied callback.
     */
    void getChosenSoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) throws RemoteException;

    void getOrdinarySoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) throws RemoteException;

    HwAudioEffectItem createEffect(String name) throws RemoteException;

    HwAudioEffectItem createEmptyEffect() throws RemoteException;

    int insertEffect(HwAudioEffectItem hwAudioEffectItem) throws RemoteException;

    int renameEffect(String effectId, String newName) throws RemoteException;

    int deleteEffect(String effectId) throws RemoteException;

    /**
     * The array goes across whole with writeIntArray and comes back with createIntArray, so its
     * length is kept and a null array arrives as null.
     */
    int setEQParams(int[] params) throws RemoteException;

    int setEqSuperChannelBalance(int value) throws RemoteException;

    int setEqSuperEnvironmentalSoundEffect(int value) throws RemoteException;

    int setEqUltraLowStress(int value) throws RemoteException;

    void setSoundChosenActiveResId(String resId) throws RemoteException;

    void setSoundOrdinaryActiveResId(String resId) throws RemoteException;

    String getSoundChosenActiveResId() throws RemoteException;

    String getSoundOrdinaryActiveResId() throws RemoteException;

    boolean getSoundChosenLightOn() throws RemoteException;

    void setSoundChosenLightOn(boolean lightOn) throws RemoteException;

    void setSoundOrdinaryLightOn(boolean lightOn) throws RemoteException;

    boolean getSoundOrdinaryLightOn() throws RemoteException;

    void getEffect(String effectId, GetEffectCallback getEffectCallback) throws RemoteException;

    /**
     * Base for the service side: a subclass implements the interface methods, and Binder hands
     * each incoming call to onTransact, which decodes it. The static asInterface and
     * default-implementation helpers belong to the client side.
     */
    public static abstract class Stub extends Binder implements WiseAudioEffectManager {
        /**
         * Written first into every request and checked by enforceInterface on arrival, so both
         * processes must use the same string. asInterface also uses it to look up a same-process
         * implementation, and onTransact returns it for the one special code outside the switch.
         */
        public static final String DESCRIPTOR = "com.huawei.hms.audiokit.manager.WiseAudioEffectManager";
        /**
         * These codes map one to one onto the interface methods and together cover 1 to 24 with no
         * gaps or repeats. Proxy passes matching numeric literals to transact rather than these
         * constants, so changing a value here needs the same change in the Proxy method. Otherwise
         * the call would land in a different case of onTransact and misread its arguments.
         */
        public static final int TRANSACTION_createEffect = 7;
        public static final int TRANSACTION_createEmptyEffect = 8;
        public static final int TRANSACTION_deleteEffect = 11;
        public static final int TRANSACTION_getChosenSoundEffect = 5;
        public static final int TRANSACTION_getEffect = 24;
        public static final int TRANSACTION_getNowUsingSoundEffect = 4;
        public static final int TRANSACTION_getOrdinarySoundEffect = 6;
        public static final int TRANSACTION_getSoundChosenActiveResId = 17;
        public static final int TRANSACTION_getSoundChosenLightOn = 20;
        public static final int TRANSACTION_getSoundOrdinaryActiveResId = 19;
        public static final int TRANSACTION_getSoundOrdinaryLightOn = 23;
        public static final int TRANSACTION_insertEffect = 9;
        public static final int TRANSACTION_isEffectOn = 1;
        public static final int TRANSACTION_renameEffect = 10;
        public static final int TRANSACTION_setEQParams = 12;
        public static final int TRANSACTION_setEffect = 3;
        public static final int TRANSACTION_setEffectSwitch = 2;
        public static final int TRANSACTION_setEqSuperChannelBalance = 13;
        public static final int TRANSACTION_setEqSuperEnvironmentalSoundEffect = 14;
        public static final int TRANSACTION_setEqUltraLowStress = 15;
        public static final int TRANSACTION_setSoundChosenActiveResId = 16;
        public static final int TRANSACTION_setSoundChosenLightOn = 21;
        public static final int TRANSACTION_setSoundOrdinaryActiveResId = 18;
        public static final int TRANSACTION_setSoundOrdinaryLightOn = 22;

        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface on this binder
            // return it, which is how asInterface avoids a Proxy when caller and service share a
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder received from elsewhere into a usable interface object.
         */
        public static WiseAudioEffectManager asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before using it.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps an object registered under the same descriptor but of
            // another type from being cast; such an object is wrapped in a Proxy instead.
            if (localInterface != null && (localInterface instanceof WiseAudioEffectManager)) {
                return (WiseAudioEffectManager) localInterface;
            }
            // A new Proxy is built on each call for a remote binder; two calls with the same
            // binder give two wrappers around the same remote object.
            return new Proxy(binder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Stub is itself the Binder, so it returns this; Proxy instead returns the remote
            // binder it wraps.
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the one special code outside the switch is answered here, with the descriptor
            // string alone and without enforceInterface. Every other code goes through the switch,
            // and codes it does not list fall through to Binder.onTransact.
            if (code != 1598968902) {
                // result stays false and serves only as the false branch in case 22.
                // hwAudioEffectItem stays null whenever the incoming presence marker is 0.
                boolean result = false;
                HwAudioEffectItem hwAudioEffectItem = null;
                switch (code) {
                    case 1:
                        // enforceInterface consumes the token the Proxy wrote first and throws if
                        // it differs. It must come before any argument read, or the read position
                        // would be off by the token and every later value would be misread.
                        data.enforceInterface(DESCRIPTOR);
                        boolean isEffectOn = isEffectOn();
                        // writeNoException has to come before the result because the Proxy calls
                        // readException first. A boolean result travels as the int 1 or 0.
                        reply.writeNoException();
                        reply.writeInt(isEffectOn ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // Any nonzero int counts as true, so a sender writing 2 still switches the
                        // effect on.
                        setEffectSwitch(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // Items carry a presence marker: the int 1 followed by the item's fields,
                        // or 0 alone for null. For example, a Proxy call with a null item sends
                        // just 0, so createFromParcel is skipped and null is passed on.
                        if (data.readInt() != 0) {
                            hwAudioEffectItem = HwAudioEffectItem.CREATOR.createFromParcel(data);
                        }
                        // The callback binder is read after the item, matching the order in which
                        // the Proxy writes them. asInterface on it gives a callback object, or
                        // null when a null binder was sent.
                        setEffect(hwAudioEffectItem, SetEffectCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        HwAudioEffectItem nowUsingSoundEffect = getNowUsingSoundEffect();
                        reply.writeNoException();
                        // The reply mirrors the argument convention: 1 and then the item, or 0 for
                        // null, which the Proxy checks before calling createFromParcel.
                        if (nowUsingSoundEffect != null) {
                            reply.writeInt(1);
                            // Items in replies are written with flag 1, while the Proxy writes
                            // items in requests with flag 0.
                            nowUsingSoundEffect.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        getChosenSoundEffect(GetSoundEffectListCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        getOrdinarySoundEffect(GetSoundEffectListCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        // The name is read with readString, so a null name written by the Proxy
                        // reaches createEffect as null.
                        HwAudioEffectItem createEffect = createEffect(data.readString());
                        reply.writeNoException();
                        if (createEffect != null) {
                            reply.writeInt(1);
                            createEffect.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        HwAudioEffectItem createEmptyEffect = createEmptyEffect();
                        reply.writeNoException();
                        if (createEmptyEffect != null) {
                            reply.writeInt(1);
                            createEmptyEffect.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            hwAudioEffectItem = HwAudioEffectItem.CREATOR.createFromParcel(data);
                        }
                        // The int result is copied into the reply unchanged; its meaning is up to
                        // the implementation.
                        int insertEffect = insertEffect(hwAudioEffectItem);
                        reply.writeNoException();
                        reply.writeInt(insertEffect);
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readString is the
                        // effect id and the second the new name, mirroring the Proxy's write
                        // order. Swapping the reads would pass the name as the id.
                        int renameEffect = renameEffect(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(renameEffect);
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        int deleteEffect = deleteEffect(data.readString());
                        reply.writeNoException();
                        reply.writeInt(deleteEffect);
                        return true;
                    case TRANSACTION_setEQParams /* 12 */:
                        data.enforceInterface(DESCRIPTOR);
                        // createIntArray rebuilds the array with the length the sender wrote, or
                        // returns null for a null array.
                        int EQParams = setEQParams(data.createIntArray());
                        reply.writeNoException();
                        reply.writeInt(EQParams);
                        return true;
                    case TRANSACTION_setEqSuperChannelBalance /* 13 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Each of cases 13 to 15 reads one int, passes it on, and returns the
                        // method's int in the reply.
                        int eqSuperChannelBalance = setEqSuperChannelBalance(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(eqSuperChannelBalance);
                        return true;
                    case TRANSACTION_setEqSuperEnvironmentalSoundEffect /* 14 */:
                        data.enforceInterface(DESCRIPTOR);
                        int eqSuperEnvironmentalSoundEffect = setEqSuperEnvironmentalSoundEffect(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(eqSuperEnvironmentalSoundEffect);
                        return true;
                    case TRANSACTION_setEqUltraLowStress /* 15 */:
                        data.enforceInterface(DESCRIPTOR);
                        int eqUltraLowStress = setEqUltraLowStress(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(eqUltraLowStress);
                        return true;
                    case TRANSACTION_setSoundChosenActiveResId /* 16 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Setters that return void write only the no-exception marker, which is
                        // all the matching Proxy method reads.
                        setSoundChosenActiveResId(data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getSoundChosenActiveResId /* 17 */:
                        data.enforceInterface(DESCRIPTOR);
                        String soundChosenActiveResId = getSoundChosenActiveResId();
                        reply.writeNoException();
                        // writeString accepts null, so a null id from the implementation reaches
                        // the Proxy as null.
                        reply.writeString(soundChosenActiveResId);
                        return true;
                    case TRANSACTION_setSoundOrdinaryActiveResId /* 18 */:
                        data.enforceInterface(DESCRIPTOR);
                        setSoundOrdinaryActiveResId(data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getSoundOrdinaryActiveResId /* 19 */:
                        data.enforceInterface(DESCRIPTOR);
                        String soundOrdinaryActiveResId = getSoundOrdinaryActiveResId();
                        reply.writeNoException();
                        reply.writeString(soundOrdinaryActiveResId);
                        return true;
                    case TRANSACTION_getSoundChosenLightOn /* 20 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean soundChosenLightOn = getSoundChosenLightOn();
                        reply.writeNoException();
                        // The boolean is encoded as 1 or 0, which the Proxy turns back into true
                        // only for a nonzero value.
                        reply.writeInt(soundChosenLightOn ? 1 : 0);
                        return true;
                    case TRANSACTION_setSoundChosenLightOn /* 21 */:
                        data.enforceInterface(DESCRIPTOR);
                        setSoundChosenLightOn(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setSoundOrdinaryLightOn /* 22 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The conditional yields true for a nonzero int and false (the value of
                        // result) otherwise, the same decoding as the other boolean cases.
                        setSoundOrdinaryLightOn(data.readInt() != 0 ? true : result);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getSoundOrdinaryLightOn /* 23 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean soundOrdinaryLightOn = getSoundOrdinaryLightOn();
                        reply.writeNoException();
                        reply.writeInt(soundOrdinaryLightOn ? 1 : 0);
                        return true;
                    case TRANSACTION_getEffect /* 24 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The effect id is read before the callback binder, matching the Proxy's
                        // write order.
                        getEffect(data.readString(), GetEffectCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Unlisted codes are left to Binder, which answers its own built-in codes
                        // and returns false for the rest.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the special code with the descriptor so the caller can learn which interface
            // this binder serves.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        private static class Proxy implements WiseAudioEffectManager {
            /**
             * Process-wide fallback set only through Stub.setDefaultImpl; Proxy methods turn to it
             * only when transact returns false and it is non-null.
             */
            public static WiseAudioEffectManager sDefaultImpl;
            /**
             * The binder of the remote Stub; every call goes through its transact.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the same token that every request carries, so it matches what the remote
             * side's enforceInterface expects.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the wrapped binder, so passing this proxy's asBinder to another call
                // hands over the original remote object rather than a new one.
                return this.mRemote;
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public boolean isEffectOn() throws RemoteException {
                // Parcels come from a shared pool and must be returned with recycle once the call
                // ends; using them after the finally block would be an error.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Stays false unless the reply carries a nonzero int.
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The reply is decoded when transact returns true, or when it returns false
                    // and no default implementation is set. The call is delegated only when
                    // transact returns false and a default exists. For example, with no default
                    // set, a false return still leads to readException and readInt on the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows an exception the service wrote in place of the
                        // no-exception marker, so it must run before the result is read.
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().isEffectOn();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void setEffectSwitch(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean goes across as 1 or 0, matching the decoding in case 2 of
                    // onTransact.
                    data.writeInt(enabled ? 1 : 0);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // Delegation passes the original argument, not anything read from the
                        // parcels.
                        Stub.getDefaultImpl().setEffectSwitch(enabled);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void setEffect(HwAudioEffectItem hwAudioEffectItem, SetEffectCallback setEffectCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence marker that case 3 of onTransact reads: 1 followed by
                    // the item, or 0 for null.
                    if (hwAudioEffectItem != null) {
                        data.writeInt(1);
                        // Request items use flag 0; replies from onTransact use flag 1.
                        hwAudioEffectItem.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which the service side turns back
                    // into a null callback.
                    data.writeStrongBinder(setEffectCallback != null ? setEffectCallback.asBinder() : null);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setEffect(hwAudioEffectItem, setEffectCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public HwAudioEffectItem getNowUsingSoundEffect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Reads the marker first; 0 gives null without touching the rest of the
                        // reply.
                        return reply.readInt() != 0 ? HwAudioEffectItem.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().getNowUsingSoundEffect();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void getChosenSoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(getSoundEffectListCallback != null ? getSoundEffectListCallback.asBinder() : null);
                    // The callback's binder is the only argument; any list is delivered through it
                    // later, not through this reply.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().getChosenSoundEffect(getSoundEffectListCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void getOrdinarySoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(getSoundEffectListCallback != null ? getSoundEffectListCallback.asBinder() : null);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().getOrdinarySoundEffect(getSoundEffectListCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public HwAudioEffectItem createEffect(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The name goes in as a string that may be null, and comes back as a
                    // presence-marked item.
                    data.writeString(name);
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? HwAudioEffectItem.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().createEffect(name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public HwAudioEffectItem createEmptyEffect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Same marker decoding as getNowUsingSoundEffect.
                        return reply.readInt() != 0 ? HwAudioEffectItem.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().createEmptyEffect();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public int insertEffect(HwAudioEffectItem hwAudioEffectItem) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The same marker convention as setEffect, read by case 9 of onTransact.
                    if (hwAudioEffectItem != null) {
                        data.writeInt(1);
                        hwAudioEffectItem.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Returns the service's int unchanged; this proxy gives it no meaning of
                        // its own.
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().insertEffect(hwAudioEffectItem);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public int renameEffect(String effectId, String newName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The id must be written before the new name, because case 10 reads them in
                    // that order.
                    data.writeString(effectId);
                    data.writeString(newName);
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().renameEffect(effectId, newName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public int deleteEffect(String effectId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(effectId);
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().deleteEffect(effectId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public int setEQParams(int[] params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeIntArray records the length before the elements, or a marker for null,
                    // which createIntArray on the service side uses to rebuild the array.
                    data.writeIntArray(params);
                    if (this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setEQParams(params);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public int setEqSuperChannelBalance(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Cases 13 to 15 share this shape: one int in, one int out, differing only in
                    // the transaction code.
                    data.writeInt(value);
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setEqSuperChannelBalance(value);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public int setEqSuperEnvironmentalSoundEffect(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    if (this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setEqSuperEnvironmentalSoundEffect(value);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public int setEqUltraLowStress(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    if (this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setEqUltraLowStress(value);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void setSoundChosenActiveResId(String resId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(resId);
                    // Codes do not follow the interface's declaration order: this setter uses 16,
                    // the matching getter 17, and the ordinary setter 18.
                    if (this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSoundChosenActiveResId(resId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void setSoundOrdinaryActiveResId(String resId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(resId);
                    // Uses 18, which onTransact routes to setSoundOrdinaryActiveResId; 17 would
                    // reach the chosen-id getter instead.
                    if (this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSoundOrdinaryActiveResId(resId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public String getSoundChosenActiveResId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // readString may return null when the service had no id to report.
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getSoundChosenActiveResId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public String getSoundOrdinaryActiveResId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getSoundOrdinaryActiveResId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public boolean getSoundChosenLightOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Any nonzero int is read as true.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getSoundChosenLightOn();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void setSoundChosenLightOn(boolean lightOn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(lightOn ? 1 : 0);
                    // Code 21 pairs with case 21 of onTransact, which decodes the flag the same
                    // way.
                    if (this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSoundChosenLightOn(lightOn);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void setSoundOrdinaryLightOn(boolean lightOn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(lightOn ? 1 : 0);
                    // Code 22 reaches the case that decodes the flag through the conditional with
                    // result.
                    if (this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSoundOrdinaryLightOn(lightOn);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public boolean getSoundOrdinaryLightOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 23 is the getter for the ordinary light flag; code 20 is the getter for
                    // the chosen light flag.
                    if (this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getSoundOrdinaryLightOn();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
            public void getEffect(String effectId, GetEffectCallback getEffectCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(effectId);
                    // The effect id is written before the callback binder, matching the read order
                    // in case 24 of onTransact.
                    data.writeStrongBinder(getEffectCallback != null ? getEffectCallback.asBinder() : null);
                    if (this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback receives the same callback object, so it can answer
                        // in-process without any binder round trip.
                        Stub.getDefaultImpl().getEffect(effectId, getEffectCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Installs the fallback only once: it returns false and changes nothing when one is
         * already set or the argument is null. A second call with another implementation therefore
         * leaves the first in place.
         */
        public static boolean setDefaultImpl(WiseAudioEffectManager wiseAudioEffectManager) {
            if (Proxy.sDefaultImpl != null || wiseAudioEffectManager == null) {
                return false;
            }
            Proxy.sDefaultImpl = wiseAudioEffectManager;
            return true;
        }

        /**
         * Returns null until setDefaultImpl has succeeded; Proxy methods read it on each failed
         * transact rather than caching it.
         */
        public static WiseAudioEffectManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Implementation with empty answers: each method returns null, 0 or false, or does nothing.
     * Its type lets it be passed to Stub.setDefaultImpl, or extended to override only some
     * methods.
     */
    public static class Default implements WiseAudioEffectManager {
        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public HwAudioEffectItem createEffect(String name) throws RemoteException {
            return null;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public HwAudioEffectItem createEmptyEffect() throws RemoteException {
            return null;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public int deleteEffect(String effectId) throws RemoteException {
            // Every int method here returns 0, so a caller cannot tell this answer apart from a
            // real service that returns 0.
            return 0;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void getChosenSoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void getEffect(String effectId, GetEffectCallback getEffectCallback) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public HwAudioEffectItem getNowUsingSoundEffect() throws RemoteException {
            return null;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void getOrdinarySoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public String getSoundChosenActiveResId() throws RemoteException {
            // Returns null, the same value a remote service can send for a missing id, so callers
            // need a null check either way.
            return null;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public boolean getSoundChosenLightOn() throws RemoteException {
            // Both light getters return false, which the Proxy would also produce from a reply int
            // of 0.
            return false;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public String getSoundOrdinaryActiveResId() throws RemoteException {
            return null;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public boolean getSoundOrdinaryLightOn() throws RemoteException {
            return false;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public int insertEffect(HwAudioEffectItem hwAudioEffectItem) throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public boolean isEffectOn() throws RemoteException {
            return false;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public int renameEffect(String effectId, String newName) throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public int setEQParams(int[] params) throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void setEffect(HwAudioEffectItem hwAudioEffectItem, SetEffectCallback setEffectCallback) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void setEffectSwitch(boolean enabled) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public int setEqSuperChannelBalance(int value) throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public int setEqSuperEnvironmentalSoundEffect(int value) throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public int setEqUltraLowStress(int value) throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void setSoundChosenActiveResId(String resId) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void setSoundChosenLightOn(boolean lightOn) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void setSoundOrdinaryActiveResId(String resId) throws RemoteException {
        }

        @Override // com.huawei.hms.audiokit.manager.WiseAudioEffectManager
        public void setSoundOrdinaryLightOn(boolean lightOn) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Returns null because this object is not backed by a binder and so cannot be handed
            // to another process.
            return null;
        }
    }
}
