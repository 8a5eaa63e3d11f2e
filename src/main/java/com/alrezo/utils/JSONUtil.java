/*
 * Declares an empty utility class with no fields or methods.
 */
package com.alrezo.utils;

public class JSONUtil {

}
