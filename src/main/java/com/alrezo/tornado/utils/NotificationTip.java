/*
 * Declares an empty class with no fields or methods.
 */
package com.alrezo.tornado.utils;

public class NotificationTip {}
