package com.alrezo.utils;

import android.util.Base64;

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
        // CFB with no padding gives ciphertext exactly as long as the plaintext bytes. The key
        // must be 16, 24 or 32 bytes, or init throws.
        Cipher cipher = Cipher.getInstance(CipherMode);
        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(),"AES");
        //IV取AES_MASTER_KEY的前16字节
        IvParameterSpec iv = new IvParameterSpec(AES_MASTER_KEY.getBytes(),0,16);
        cipher.init(Cipher.ENCRYPT_MODE, keyspec, iv);
        byte[] encrypted = cipher.doFinal(cleartext.getBytes());

        LLog.d("AESUtil",encrypted);

        // URL_SAFE uses '-' and '_' instead of '+' and '/', so decrypt must decode with the same
        // flag.
        return Base64.encodeToString(encrypted,Base64.URL_SAFE);
    }

    public static String decrypt(String key, String encrypted)
            throws Exception {
        byte[] enc = null;
        enc = Base64.decode(encrypted.getBytes(),Base64.URL_SAFE);
        Cipher cipher = Cipher.getInstance(CipherMode);
        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(),"AES");
        // Must be the same 16 IV bytes as in encrypt, or decryption yields garbage rather than an
        // error.
        IvParameterSpec iv = new IvParameterSpec(AES_MASTER_KEY.getBytes(),0,16);
        cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
        byte[] decrypted = cipher.doFinal(enc);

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
        // The mask drops sign extension, so byte -1 (0xFF) gives "FF", not a negative index.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));

    }

    private static String fromHex(String hex) {
        return new String(hexToByte(hex));
    }

    private static byte[] hexToByte(String hexString) {
        if (hexString == null || hexString.equals(""))
            return null;
        // Uppercased because HEX holds only uppercase digits. An odd trailing character is
        // ignored, so "ABC" gives one byte, 0xAB.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }

        return d;
    }

    private static byte charToByte(char c) {
        return (byte) HEX.indexOf(c);
    }
}
