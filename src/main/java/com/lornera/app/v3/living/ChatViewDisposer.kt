/*
 * Releases the chat view model when the disposable effect that returned this result leaves
 * composition.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.DisposableEffectResult

private class ChatViewDisposer(
    private val chatViewModel: LiveRoomChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        chatViewModel.release()
    }
}
