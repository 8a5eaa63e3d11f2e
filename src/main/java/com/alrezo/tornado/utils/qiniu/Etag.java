package com.alrezo.tornado.utils.qiniu;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The storage service's content hash of a file (its "etag"): the SHA-1 of each 4 MB block; one
 * block gives 0x16 + its SHA-1, more blocks give 0x96 + the SHA-1 of the joined block hashes;
 * URL-safe Base64.
 */
public class Etag {
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    public static String file(String filePath) throws IOException {
        return file(new File(filePath));
    }

    public static String file(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return stream(in, file.length());
        }
    }

    public static String stream(InputStream in, long length) throws IOException {
        MessageDigest sha1 = sha1();
        // Ceiling division: 9 MB gives 3 blocks and exactly 4 MB gives 1. An empty file gives 0
        // and takes the one-block path, hashing nothing.
        int blocks = (int) ((length + BLOCK_SIZE - 1) / BLOCK_SIZE);
        byte[] buffer = new byte[64 * 1024];
        byte[] result;
        // The one-block path reads to the end of the stream rather than to length.
        if (blocks <= 1) {
            int read;
            while ((read = in.read(buffer)) != -1) sha1.update(buffer, 0, read);
            result = withPrefix((byte) 0x16, sha1.digest());
        } else {
            MessageDigest all = sha1();
            for (int i = 0; i < blocks; i++) {
                MessageDigest block = sha1();
                int remaining = BLOCK_SIZE;
                int read;
                // Each block stops at exactly 4 MB, so the next one starts on the boundary; the
                // last block ends at the end of the stream.
                while (remaining > 0 && (read = in.read(buffer, 0, Math.min(buffer.length, remaining))) != -1) {
                    block.update(buffer, 0, read);
                    remaining -= read;
                }
                // Block hashes are joined in order, so the result depends on block order.
                all.update(block.digest());
            }
            result = withPrefix((byte) 0x96, all.digest());
        }
        // URL_SAFE uses - and _ in place of + and /; NO_WRAP keeps the result on one line.
        return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private static byte[] withPrefix(byte prefix, byte[] digest) {
        byte[] out = new byte[digest.length + 1];
        out[0] = prefix;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return out;
    }

    private static MessageDigest sha1() {
        try {
            return MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
