package com.huawei.hms.mediacenter.musicbase.ui;

import android.os.Bundle;

/**
 * 参数
 */
public interface Param {
    /**
     * 存储参数
     * @param extras
     */
    void toBundle(Bundle extras);
}
