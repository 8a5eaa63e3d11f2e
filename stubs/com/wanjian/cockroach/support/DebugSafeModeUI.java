// Stand-in for Cockroach, the crash guard (com.wanjian.cockroach, not served): the debug safe-mode screen (not shown here).
package com.wanjian.cockroach.support;

import android.app.Application;

public class DebugSafeModeUI {
    public static void init(Application application) {
    }
}
