/*
 * Builds paths under the app's cache folders, creating folders or empty files on demand and
 * returning null rather than throwing when something can't be made. getFilePath turns a picked
 * content uri into a real file by copying it into the cache folder "picked".
 */
package com.alrezo.tornado.tim.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.alrezo.tornado.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the chat: downloaded media kept in the app cache under their IM id, voice files,
 * camera temp files, and local paths for picked content.
 */
public class FileUtil {

    private static final String VOICE_DIR = "voice";

    public enum FileType {
        IMG
    }

    /**
     * Path in the app cache for a file name (an IM uuid, or a folder name ending in a separator).
     * With mkdirs the folder that the path names, or that holds it, is created.
     */
    public static String getCacheFilePath(String fileName, boolean mkdirs) {
        File file = new File(MyApplication.instance.getCacheDir(), fileName);
        if (mkdirs) {
            // A trailing separator marks a folder name: "picked/" creates that folder itself,
            // while "a/b.jpg" creates only "a".
            File dir = fileName.endsWith(File.separator) ? file : file.getParentFile();
            if (dir != null && !dir.exists()) {
                // The mkdirs result is ignored; the path is returned either way.
                dir.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static String getCacheFilePath(String fileName) {
        return getCacheFilePath(fileName, false);
    }

    public static boolean isCacheFileExist(String fileName) {
        // An empty name counts as missing before any path is built.
        return !TextUtils.isEmpty(fileName) && new File(getCacheFilePath(fileName)).exists();
    }

    /**
     * The voice file of a voice message, or null before it has been downloaded.
     */
    public static File getVoiceFile(Context context, String uuid) {
        File file = new File(new File(context.getCacheDir(), VOICE_DIR), uuid);
        return file.exists() ? file : null;
    }

    /**
     * A new empty file for downloading the voice of a voice message, or null if it can't be made.
     */
    public static File createVoiceFile(Context context, String uuid) {
        File dir = new File(context.getCacheDir(), VOICE_DIR);
        // An existing folder is reused; the result is null only when the folder is missing and
        // can't be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, uuid);
        try {
            // An existing file is returned as it is, not emptied.
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A new file for the camera to write into, or null if none can be made.
     */
    public static File getTempFile(FileType type) {
        try {
            // createTempFile adds a unique part between the "IMG" prefix and ".jpg"; the external
            // cache is used when present, the internal cache otherwise.
            return File.createTempFile(type.name(), ".jpg", MyApplication.instance.getExternalCacheDir() != null
                    ? MyApplication.instance.getExternalCacheDir() : MyApplication.instance.getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A local path for a picked uri: the path of a file uri, else a copy of the content in the app
     * cache under its display name. Null if the content can't be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme is taken as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = null;
        // Any failure of the query leaves name null, which falls through to the timestamp name.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name != null) {
            // Only the last segment is kept, so a display name with folder parts still lands in
            // the picked folder.
            name = new File(name).getName();
        }
        // An empty, "." or ".." name can't name a file, so the current time in milliseconds is
        // used instead.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // Two picks with the same display name write to the same file; FileOutputStream truncates
        // the earlier copy.
        File file = new File(getCacheFilePath("picked" + File.separator, true), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy returns null rather than the path of a partial copy.
            return null;
        }
        return file.getAbsolutePath();
    }
}
