/*
 * Writes a response body's bytes to a file, creating its parent directories first, and provides
 * the directory helpers used for that.
 */
package com.alrezo.tornado.model.http.converter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {

    /**
     * Returns the File once the body has been written; a read or write failure is thrown as an
     * unchecked exception.
     */
    public static File writeResponseBodyToDisk(ResponseBody body, String savePath){
        File file = new File(savePath);
        createDirs(file);
        try {
            InputStream is = null;
            // Copies in 4096-byte chunks until read returns -1; a 10,000-byte body takes reads of
            // 4096, 4096 and 1808 bytes.
            byte[] buf = new byte[4096];
            int len;
            OutputStream os = null;

            try {
                is = body.byteStream();
                os = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
                os.flush();

                return file;
            }catch (IOException e) {
                // Copy errors are rethrown unchecked here; the outer catch does the same for
                // errors thrown while closing the streams in finally.
                throw new RuntimeException(e);
            } finally {
                if (is != null) is.close();
                if (os != null) os.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 递归创建文件夹
     *
     * @param dirPath 文件夹路径
     */
    public static void createDirs(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // Creates every missing level. If creation fails, opening the FileOutputStream later
            // throws, and that error is rethrown unchecked.
            file.mkdirs();
        }
    }

    /**
     * 创建文件前，先创建文件夹
     *
     * @param file file
     */
    public static void createDirs(File file) {
        if (file != null) {
            // Passes the parent path so that only the directories above the file are created, not
            // the file itself.
            FileUtils.createDirs(file.getParent());
        }
    }
}
