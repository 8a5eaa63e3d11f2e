package com.alrezo.tornado.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies bundled assets to files.
 */
public class AssetUtil {

    /**
     * Copies the asset file or folder assetPath (recursively) to destPath, overwriting existing
     * files. A failure is printed and ends the copy of that entry.
     */
    public static void copyAssetToSdCard(Context context, String assetPath, String destPath) {
        AssetManager assets = context.getAssets();
        try {
            String[] children = assets.list(assetPath);
            // AssetManager.list gives no children for a file, so an empty listing is copied as a
            // single file.
            if (children == null || children.length == 0) {
                copyFile(assets, assetPath, new File(destPath));
                return;
            }
            File dir = new File(destPath);
            // A folder that cannot be created ends this branch without printing anything.
            if (!dir.exists() && !dir.mkdirs()) return;
            for (String child : children) {
                copyAssetToSdCard(context, assetPath + "/" + child, destPath + File.separator + child);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyFile(AssetManager assets, String assetPath, File dest) {
        File parent = dest.getParentFile();
        // The result of mkdirs is ignored; if it fails, opening dest fails and is printed.
        if (parent != null && !parent.exists()) parent.mkdirs();
        // try-with-resources closes both streams on success and on error; FileOutputStream
        // replaces an existing file.
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
