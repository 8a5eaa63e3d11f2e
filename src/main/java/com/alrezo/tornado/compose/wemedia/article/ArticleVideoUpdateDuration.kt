/*
 * A suspending wrapper that just invokes the given update lambda once.
 */
package com.alrezo.tornado.compose.wemedia.article

private suspend fun runUpdateDuration(
    update: () -> Unit
) {
    update()
}
