/*
 * Sets the view model's previewLive flag to true, and nothing else.
 */
package com.alrezo.tornado.compose.living

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.setPreviewLive(viewModel: LiveRoomViewModel) {
    viewModel.previewLive.value = true
}
