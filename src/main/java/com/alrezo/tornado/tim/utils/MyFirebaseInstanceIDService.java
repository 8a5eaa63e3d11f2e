/*
 * Holds only a log tag constant and has no behavior.
 */
package com.alrezo.tornado.tim.utils;

public class MyFirebaseInstanceIDService {
    private static final String TAG = "InstanceID";
}
