// Stand-in for SplitLog of the Qigsaw split-install SDK (com.iqiyi.android.qigsaw, refused by the registry): the SDK's
// debug log, written to the platform log.
package com.iqiyi.android.qigsaw.core.common;

import android.util.Log;

public class SplitLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
