/*
 * RxJava consumer that turns each emitted SoundEffectInfoInterface into an effect item with
 * SoundEffectItemTransfromUtils.toEffectItem and hands it to the GetEffectCallback in its public,
 * reassignable field; when that field is null the value is dropped without being converted.
 */
package com.huawei.hms.soundeffect.manager.consumer;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectItemTransfromUtils;

import io.reactivex.functions.Consumer;

public class GetSoundEffectInfoConsumer implements Consumer<SoundEffectInfoInterface> {

    public GetEffectCallback callback;

    public GetSoundEffectInfoConsumer(GetEffectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(SoundEffectInfoInterface effectItem) throws Exception {
        // Reading the field once means the null check and the onSuccess call use the same
        // reference, even if the field is reassigned in between.
        GetEffectCallback effectItemCallback = this.callback;
        if (effectItemCallback != null) {
            effectItemCallback.onSuccess(SoundEffectItemTransfromUtils.toEffectItem(effectItem));
        }
    }
}
