/*
 * Holds one public static boolean that starts false and is reassignable.
 */
package com.alrezo.tornado.utils;

public class Debug {

    /**
     * 是否启用Log
     */
    public static boolean isDebug = false;

}
