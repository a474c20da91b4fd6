package com.huawei.hms.common.components.encrypt.rootKey;

/**
 * 根秘钥接口
 *
 */
public interface MusicRootKey {

    /**
     * 解密
     */
    byte[] decrypt(byte[] data);

    /**
     * 加密
     */
    byte[] encrypt(byte[] data);
}
