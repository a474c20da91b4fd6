/*
 * Block transform that decrypts each 2048-byte block handed over by BaseEncryptProcessor.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.processor;

import com.huawei.hms.common.components.security.StreamSecurity;
import com.huawei.hms.common.system.COMException;

public class DecodeProcessor extends BaseEncryptProcessor {
    public DecodeProcessor(String secretKey, byte[] iv) {
        super(secretKey, iv);
    }

    @Override
    public byte[] processData(byte[] tempData, byte[] iv, String secretKey) throws COMException {
        // Runs for every block, building from the key string each time and using the same IV for
        // all blocks.
        return StreamSecurity.buildEncrypt(secretKey).decrypt(tempData, iv);
    }
}
