/*
 * Feeds incoming bytes through the subclass's processData in fixed 2048-byte blocks and writes
 * each transformed block to every non-null output. Bytes that do not fill a block are carried in
 * midBuffer between save calls. end transforms that carry-over and flushes it, so save calls must
 * come before end.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.processor;

import com.huawei.hms.common.system.COMException;

import java.io.DataOutput;
import java.io.IOException;

public abstract class BaseEncryptProcessor implements DataProcessor {
    public final byte[] mIv;

    public final String mSecretKey;

    /**
     * Count of valid carry-over bytes at the start of midBuffer, always below 2048 after save
     * returns.
     */
    public int midBufferLen = 0;

    public byte[] midBuffer = new byte[2048];

    public BaseEncryptProcessor(String secretKey, byte[] iv) {
        this.mSecretKey = secretKey;
        this.mIv = iv;
    }

    @Override
    public int end(DataOutput... outputs) throws IOException, COMException {
        // The whole 2048-byte buffer is transformed, but only the first midBufferLen bytes of the
        // result are written and counted.
        midBuffer = processData(midBuffer, mIv, mSecretKey);
        for (DataOutput r : outputs) {
            if (r != null) {
                r.write(midBuffer, 0, midBufferLen);
            }
        }
        return midBufferLen;
    }

    @Override
    public int save(byte[] data, int dataLen, DataOutput... outputs) throws IOException, COMException {
        // Example: 1000 carried plus 3000 new gives 4000, so one block is written, 1952 bytes are
        // carried, and 2048 is returned.
        int totalLen = midBufferLen + dataLen;
        byte[] totalData = new byte[totalLen];
        byte[] tempData = new byte[2048];
        int processedLen = 0;
        System.arraycopy(midBuffer, 0, totalData, 0, midBufferLen);
        System.arraycopy(data, 0, totalData, midBufferLen, dataLen);
        while (totalLen >= 2048) {
            System.arraycopy(totalData, processedLen, tempData, 0, 2048);
            tempData = processData(tempData, mIv, mSecretKey);
            for (DataOutput r : outputs) {
                if (r != null) {
                    r.write(tempData, 0, 2048);
                }
            }
            processedLen += 2048;
            totalLen = totalLen - 2048;
        }
        midBufferLen = totalLen;
        System.arraycopy(totalData, processedLen, midBuffer, 0, midBufferLen);
        return processedLen;
    }

    public abstract byte[] processData(byte[] tempData, byte[] iv, String secretKey) throws COMException;
}
