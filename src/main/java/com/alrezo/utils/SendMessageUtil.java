/*
 * Declares a public class that has no fields, constructors or methods of its own.
 */
package com.alrezo.utils;

public class SendMessageUtil {
}
