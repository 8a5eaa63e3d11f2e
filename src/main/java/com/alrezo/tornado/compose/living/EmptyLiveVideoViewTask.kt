/*
 * A suspending no-op, for callers that require a task block.
 */
package com.alrezo.tornado.compose.living

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.emptyLiveVideoViewTask(){}
