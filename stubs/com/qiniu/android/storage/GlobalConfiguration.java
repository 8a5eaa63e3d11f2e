// Stand-in for GlobalConfiguration of the qiniu SDK 8.x (com.qiniu.android.storage; the served 7.5.2 lacks it):
// the global switches the code sets.
package com.qiniu.android.storage;

public class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    public boolean isDnsOpen = true;
    public boolean connectCheckEnable = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}
