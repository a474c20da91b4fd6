package com.huawei.hms.mediacenter.utils.transport;

import android.os.Parcelable;

/**
 * Parcelable key that identifies transported data.
 */
public interface IDataTransportKey extends Parcelable {
    /**
     * Returns the key that identifies the transported data.
     *
     * @return actual key.
     */
    String getActualKey();

}
