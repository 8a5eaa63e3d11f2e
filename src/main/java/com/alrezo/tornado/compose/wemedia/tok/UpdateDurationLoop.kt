/*
 * Calls updateDuration one time and returns; it does no waiting of its own.
 */
package com.alrezo.tornado.compose.wemedia.tok

/**
 * 更新一次时长
 * */
suspend fun updateDurationLoop(
    updateDuration: () -> Unit
) {
    updateDuration()
}
