/*
 * Picks the DataProcessor for a download by an integer type, passing the key and IV to the two
 * cipher-based processors. Each call builds a new processor, so callers own the instance they get.
 */
package com.huawei.hms.mediacenter.playback.player.online.download;

import com.huawei.hms.mediacenter.playback.player.online.download.processor.DataProcessor;
import com.huawei.hms.mediacenter.playback.player.online.download.processor.DecodeProcessor;
import com.huawei.hms.mediacenter.playback.player.online.download.processor.EncodeProcessor;
import com.huawei.hms.mediacenter.playback.player.online.download.processor.NormalProcessor;

/**
 * dataProcessor的工厂类
 */
public final class ProcessorFactory {

    /**
     * 未加密
     */
    public static final int NO_ENCRYPTY = 1;
    /**
     * 加密
     */
    public static final int HW_ENCRYPTY = 2;
    /**
     * 解密
     */
    public static final int HW_DESCRYPTY = 3;

    /**
     * 创建DataProcessor
     *
     * @param type 类型
     * @param decryptyKey key
     * @param decryptyIv iv
     * @return 处理器
     */
    public static DataProcessor getProcessor(int type, String decryptyKey, byte[] decryptyIv) {
        // Only the encrypt and decrypt types use the key and IV; NO_ENCRYPTY and any unknown type
        // fall to the default, a NormalProcessor built without them.
        switch (type) {
            case HW_ENCRYPTY:
                return new EncodeProcessor(decryptyKey, decryptyIv);
            case HW_DESCRYPTY:
                return new DecodeProcessor(decryptyKey, decryptyIv);
            default:
                return new NormalProcessor();
        }
    }
}
