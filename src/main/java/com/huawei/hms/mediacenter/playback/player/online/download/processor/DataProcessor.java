/*
 * Contract for writing downloaded bytes to several outputs at once, with save per chunk and end
 * once to flush.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.processor;

import com.huawei.hms.common.system.COMException;

import java.io.DataOutput;
import java.io.IOException;

public interface DataProcessor {
    int end(DataOutput... outputs) throws IOException, COMException;

    int save(byte[] data, int dataLen, DataOutput... outputs) throws IOException, COMException;
}
