// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta, a remote update service): no server is asked, so
// there is never an upgrade.
package com.tencent.bugly.beta;

public class Beta {
    public static void checkUpgrade() {
    }

    public static Object getUpgradeInfo() {
        return null;
    }
}
