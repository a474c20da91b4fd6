/*
 * Pass-through processor that writes each chunk unchanged and immediately, keeping no state.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.processor;

import java.io.DataOutput;
import java.io.IOException;

public class NormalProcessor implements DataProcessor {
    @Override
    public int save(byte[] data, int dataLen, DataOutput... outputs) throws IOException {
        for (DataOutput r : outputs) {
            if (r != null) {
                r.write(data, 0, dataLen);
            }
        }
        return dataLen;
    }

    @Override
    public int end(DataOutput... outputs) {
        // Nothing is ever buffered, so there is nothing to flush and zero bytes are reported.
        return 0;
    }
}
