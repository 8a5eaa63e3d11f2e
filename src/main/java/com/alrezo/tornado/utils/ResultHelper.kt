/*
 * Runs block on the receiver, returns a Result, and optionally prints any failure.
 */
package com.alrezo.tornado.utils

inline fun <T, R> T.runCatchingPrint(print: Boolean = false, block: (T) -> R) =
    runCatching { block(this) }.also {
        if (print)
            it.exceptionOrNull()?.printStackTrace()
    }
