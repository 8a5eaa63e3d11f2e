/*
 * Encrypts and decrypts strings with AES in CFB mode, putting a fresh random 16-byte IV ahead of
 * the ciphertext and carrying the result as URL-safe Base64. decrypt reads that same layout back,
 * so both calls need the same key string. Private helpers convert between bytes and uppercase hex
 * text.
 */
package com.alrezo.utils;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    //需要为16位
    public static final String AES_MASTER_KEY="<AES_MASTER_KEY>";
    //算法
    private static final String CipherMode = "AES/CFB/NoPadding";

    public static String encrypt(String key, String cleartext)
            throws  Exception{
        Cipher cipher = Cipher.getInstance(CipherMode);
        // The key string's bytes become the raw AES key, so their count sets the key size, for
        // example 16 bytes for AES-128.
        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(),"AES");
        //IV每条消息随机生成16字节，放在密文之前
        byte[] ivBytes = new byte[16];
        new SecureRandom().nextBytes(ivBytes);
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keyspec, iv);
        // NoPadding works here because CFB acts as a stream mode: 5 plaintext bytes give 5
        // ciphertext bytes.
        byte[] encrypted = cipher.doFinal(cleartext.getBytes());

        LLog.d("AESUtil",encrypted);

        // copyOf keeps the IV in bytes 0 to 15 and zero-fills the rest; arraycopy then writes the
        // ciphertext from index 16, so 5 ciphertext bytes give a 21-byte buffer.
        byte[] ivAndEncrypted = Arrays.copyOf(ivBytes, 16 + encrypted.length);
        System.arraycopy(encrypted, 0, ivAndEncrypted, 16, encrypted.length);
        return Base64.encodeToString(ivAndEncrypted,Base64.URL_SAFE);
    }

    public static String decrypt(String key, String encrypted)
            throws Exception {
        byte[] enc = null;
        enc = Base64.decode(encrypted.getBytes(),Base64.URL_SAFE);
        Cipher cipher = Cipher.getInstance(CipherMode);
        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(),"AES");
        // The first 16 decoded bytes are the IV that encrypt wrote; the ciphertext starts at
        // offset 16.
        IvParameterSpec iv = new IvParameterSpec(enc,0,16);
        cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
        byte[] decrypted = cipher.doFinal(enc,16,enc.length-16);

        return new String(decrypted,"UTF-8");
    }



    private static final String HEX = "0123456789ABCDEF";

    private static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }

        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The high nibble comes first, then the low one; masking keeps negative bytes in 0 to 15,
        // so byte -1 gives "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));

    }

    private static String fromHex(String hex) {
        return new String(hexToByte(hex));
    }

    private static byte[] hexToByte(String hexString) {
        if (hexString == null || hexString.equals(""))
            return null;
        // Uppercasing lets lowercase digits match HEX.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // Each character pair makes one byte: "4A" gives 4<<4 | 10, which is 0x4A.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }

        return d;
    }

    private static byte charToByte(char c) {
        return (byte) HEX.indexOf(c);
    }
}
