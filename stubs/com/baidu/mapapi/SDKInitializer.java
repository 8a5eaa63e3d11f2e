// Stand-in for SDKInitializer of the Baidu map SDK (com.baidu.mapapi, not served): nothing to set up here.
package com.baidu.mapapi;

public class SDKInitializer {
    private static boolean httpsEnable;

    public static void setHttpsEnable(boolean enable) {
        httpsEnable = enable;
    }
}
