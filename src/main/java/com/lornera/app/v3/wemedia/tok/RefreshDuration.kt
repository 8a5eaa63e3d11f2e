/*
 * Runs the given duration update once, in the calling coroutine.
 */
package com.lornera.app.v3.wemedia.tok

internal suspend fun refreshDuration(updateDuration: () -> Unit) = updateDuration()
