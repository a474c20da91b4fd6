/*
 * Contract for a service that receives an Android Context through init.
 */
package com.huawei.hms.mediacenter.core;

import android.content.Context;

public interface MusicService {
    void init(Context context);
}
