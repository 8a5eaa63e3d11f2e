/*
 * Declares an empty internal class with no members or behavior.
 */
package com.alrezo.tornado.compose.helper

internal class ComposeHelper {
}
