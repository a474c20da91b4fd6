/*
 * RxJava consumer that passes each emitted list of sound effects, unchanged, to the onSuccess of a
 * generic Callback held in a public, reassignable field; a null callback turns each emission into
 * a no-op and raises no error.
 */
package com.huawei.hms.soundeffect.manager.consumer;

import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;

import java.util.List;

import io.reactivex.functions.Consumer;

public class GetSoundEffectInfoListConsumer implements Consumer<List<SoundEffectInfoInterface>> {

    public Callback<List<SoundEffectInfoInterface>> callback;

    public GetSoundEffectInfoListConsumer(Callback<List<SoundEffectInfoInterface>> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(List<SoundEffectInfoInterface> list) throws Exception {
        Callback<List<SoundEffectInfoInterface>> listCallback = this.callback;
        if (listCallback != null) {
            listCallback.onSuccess(list);
        }
    }
}
