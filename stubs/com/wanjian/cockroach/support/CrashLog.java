// Stand-in for Cockroach, the crash guard (com.wanjian.cockroach, not served): writes a crash's stack trace to a file in
// the app's files folder (crash/crash-<time>.txt).
package com.wanjian.cockroach.support;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashLog {
    public static void saveCrashLog(Context context, Throwable throwable) {
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) return;
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            throwable.printStackTrace(out);
        } catch (IOException ignored) {
            // nowhere else to report it
        }
    }
}
