/*
 * Encrypts and decrypts text with AES, using a key read from NativeClass entry 3 and carrying the
 * cipher bytes as Base64, and hashes text with MD5. Each call builds a fresh Cipher, so no Cipher
 * object is shared between calls.
 */
package com.norvinex.tc5.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the key NativeClass.get(3), Base64 (NO_WRAP) text; and MD5.
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key is the UTF-8 bytes of the string; AES accepts only 16, 24 or 32 bytes, and any
        // other length makes init throw.
        cipher.init(mode, new SecretKeySpec(NativeClass.get(3).getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    public static String encrypt(String text) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /** Returns the plain text, or "" when the input is not a valid encrypted text. */
    public static String decrypt(String text) {
        try {
            // Bad Base64, a wrong key or broken padding all throw here and end in the catch block.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the UTF-8 bytes, lowercase hex. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned, so -1 prints as "ff" instead of a
                // sign-extended value; the 16 digest bytes give 32 hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("MD5 unavailable", e);
        }
    }
}
