/*
 * Checks AESUtils against a standard javax.crypto AES/ECB/PKCS5Padding cipher built from entry 3
 * of the native_values string array. The encrypted text must therefore be Base64 of the raw cipher
 * output.
 */
package com.norvinex.tc5.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norvinex.tc5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {

    /** The key is the setting's entry 3; a text that is not one of ours decrypts to "". */
    @Test
    public void encryptsWithTheKeySettingAndDecryptsBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String key = app.getResources().getStringArray(R.array.native_values)[3];
        String sealed = AESUtils.encrypt("forever10001");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // Decrypting with an independent cipher proves encrypt uses exactly that key and mode, and
        // not merely that encrypt and decrypt undo each other.
        assertEquals("forever10001", new String(cipher.doFinal(Base64.getDecoder().decode(sealed)), StandardCharsets.UTF_8));
        assertEquals("forever10001", AESUtils.decrypt(sealed));
        assertEquals("", AESUtils.decrypt("bm90IG91cnM="));
    }
}
