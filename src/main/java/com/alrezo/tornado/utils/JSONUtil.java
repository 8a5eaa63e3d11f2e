/*
 * Declares an empty class with no members.
 */
package com.alrezo.tornado.utils;

public class JSONUtil {
}
