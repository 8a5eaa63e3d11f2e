package com.alrezo.tornado.utils

/**
 * Runs the action unconditionally in this build.
 */
fun runOnRelease(action: () -> Unit) {
    action.invoke()
}

/**
 * Discards the action; it is never invoked in this build.
 */
fun runOnDebug(action: () -> Unit) {
    // no-op in this build
}
