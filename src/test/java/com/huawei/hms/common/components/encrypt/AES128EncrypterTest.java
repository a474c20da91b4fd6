/*
 * Round-trips data through AES128Encrypter under Robolectric. A string goes through the hex-string
 * encrypt and decrypt pair keyed by the common work key. A byte array goes through the stream
 * pair, using StreamKey's current key and a freshly generated IV. setUp hands the Robolectric
 * application to Environment before every test.
 */
package com.huawei.hms.common.components.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.huawei.hms.common.system.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AES128EncrypterTest {
    @Before
    public void setUp() {
        Environment.subscribeApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void stringRoundTripsThroughTheCommonWorkKey() {
        String hex = AES128Encrypter.encrypt("queue of songs: 12, 34");

        // The hex output must not contain a word from the plaintext, and the failure message
        // prints the hex so a bad result can be seen.
        assertFalse(hex, hex.contains("songs"));
        assertEquals("queue of songs: 12, 34", AES128Encrypter.decrypt(hex));
    }

    @Test
    public void streamRoundTripsThroughTheStreamKey() throws Exception {
        byte[] key = StreamKey.getCurrentKeyBean().getKey();
        byte[] iv = StreamKey.genStreamIv();
        // This text's length is not a multiple of 16, so the equal-length check below shows that
        // the stream pair adds no padding.
        byte[] audio = "ID3 some audio bytes that are not a block multiple".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = AES128Encrypter.encryptStream(key, audio, iv);

        // The sealed bytes have exactly the input's length, which only holds if the stream mode
        // pads nothing.
        assertEquals(audio.length, sealed.length);
        assertFalse(Arrays.equals(audio, sealed));
        assertArrayEquals(audio, AES128Encrypter.decryptStream(key, sealed, iv));
    }
}
