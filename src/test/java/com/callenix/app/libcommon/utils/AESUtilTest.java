/*
 * Checks that AESUtil's hex output, parsed back into bytes, decrypts to the original UTF-8 text,
 * and that encrypting the same text twice gives different output.
 */
package com.callenix.app.libcommon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** AESUtil: what encrypt gives, decrypt reads back; the same text encrypts differently each time. */
public class AESUtilTest {
    @Test
    public void encryptedTextDecryptsBack() {
        String hex = AESUtil.encrypt("开黑 tonight");
        byte[] bytes = new byte[hex.length() / 2];
        // Two hex digits make each byte, so "e5" parses to 229 and the cast stores it as -27.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        assertEquals("开黑 tonight", AESUtil.decrypt(bytes, StandardCharsets.UTF_8));
    }

    @Test
    public void theSameTextEncryptsDifferentlyEachTime() {
        assertNotEquals(AESUtil.encrypt("hello hello hello"), AESUtil.encrypt("hello hello hello"));
    }
}
