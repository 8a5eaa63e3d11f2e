// Stand-in for Cockroach, the crash guard (com.wanjian.cockroach, not served): reports every uncaught exception to the
// handler before the previous default handler runs (the process still ends).
package com.wanjian.cockroach;

import android.app.Application;

public final class Cockroach {
    private Cockroach() {
    }

    public static void install(Application application, final ExceptionHandler handler) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                handler.onUncaughtExceptionHappened(thread, throwable);
            } catch (Throwable ignored) {
                // the original exception is the one that matters
            }
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }
}
