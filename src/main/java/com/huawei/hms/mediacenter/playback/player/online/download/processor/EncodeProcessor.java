/*
 * Block transform that encrypts each 2048-byte block with the key and IV given at construction.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.processor;

import com.huawei.hms.common.components.security.StreamSecurity;
import com.huawei.hms.common.system.COMException;

/**
 * encode processor.
 *
 */
public class EncodeProcessor extends BaseEncryptProcessor {
    public EncodeProcessor(String secretKey, byte[] iv) {
        super(secretKey, iv);
    }

    @Override
    public byte[] processData(byte[] tempData, byte[] iv, String secretKey) throws COMException {
        // Mirrors DecodeProcessor, calling encrypt instead of decrypt with the same per-block key
        // and IV handling.
        return StreamSecurity.buildEncrypt(secretKey).encrypt(tempData, iv);
    }
}
