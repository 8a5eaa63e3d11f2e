/*
 * Declares an empty class that has no fields or methods.
 */
package com.alrezo.utils;

public class NotificationTip {
}
