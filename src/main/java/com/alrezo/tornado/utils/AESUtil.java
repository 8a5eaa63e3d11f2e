/*
 * Encrypts strings with AES in CFB mode by putting a fresh random 16-byte IV in front of each
 * ciphertext and Base64-encoding the whole in URL-safe form. Decryption reads that IV back from
 * the first 16 decoded bytes and decrypts the rest as UTF-8. The hex helpers convert between bytes
 * and uppercase hex through the HEX digit table.
 */
package com.alrezo.tornado.utils;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String CipherMode = "AES/CFB/NoPadding";
    // Not the IV: each message carries its own random 16-byte IV before its ciphertext
    public static final String AES_MASTER_KEY = "YOUR_16BYTE_KEY_";
    private static final String HEX = "0123456789ABCDEF";

    /**
     * 加密
     */
    public static String encrypt(String key, String cleartext) throws Exception {
        Cipher cipher = Cipher.getInstance(CipherMode);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv));
        byte[] encryptedTextBytes = cipher.doFinal(cleartext.getBytes());
        LLog.d("AESUtil", encryptedTextBytes);
        // With no padding the ciphertext is as long as the cleartext bytes; copyOf zero-extends
        // the IV and arraycopy fills from index 16, so a 5-byte message gives 21 bytes.
        byte[] ivAndEncrypted = Arrays.copyOf(iv, 16 + encryptedTextBytes.length);
        System.arraycopy(encryptedTextBytes, 0, ivAndEncrypted, 16, encryptedTextBytes.length);
        return Base64.encodeToString(ivAndEncrypted, Base64.URL_SAFE);

    }

    /**
     * 解密
     */
    public static String decrypt(String key, String encrypted) throws Exception {
        byte[] encryptedTextBytes = Base64.decode(encrypted.getBytes(), Base64.URL_SAFE);
        Cipher cipher = Cipher.getInstance(CipherMode);
        // Bytes 0 to 15 are the IV written by encrypt.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(encryptedTextBytes, 0, 16));
        byte[] decryptedTextBytes = cipher.doFinal(encryptedTextBytes, 16, encryptedTextBytes.length - 16);
        return new String(decryptedTextBytes, "UTF-8");
    }

    private static String toHex(byte[] b) {
        if (b == null) return "";
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (byte value : b) {
            appendHex(sb, value);

        }
        return sb.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking is needed because >> sign-extends negative bytes: -1 (0xFF) >> 4 is -1, and &
        // 0x0f turns it into 15, giving "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    private static String fromHex(String hex) {
        return new String(hexToByte(hex));
    }

    private static byte[] hexToByte(String hexString) {
        if (hexString == null || hexString.equals("")) return null;
      // Upper-casing lets lowercase digits be found in HEX.
      hexString = hexString.toUpperCase();
        int len = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));

        }
        return d;
    }

    private static byte charToByte(char c) {
        return (byte) HEX.indexOf(c);
    }
}
