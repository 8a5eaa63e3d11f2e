// Stand-in for FileUtils of MobTools (com.mob.tools.utils, not served): deletes a folder with its content.
package com.mob.tools.utils;

import java.io.File;

public class FileUtils {
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteDir(child);
                else child.delete();
            }
        }
        dir.delete();
    }
}
