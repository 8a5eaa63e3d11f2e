package com.lornera.app.v3.chat

import com.raldazo.im.interfaces.IConversationManager

// Callback that ignores both the success and the error result.
internal class NoOpSimpleCallback : IConversationManager.ISimpleCallback {
    /**
     * Errors are dropped silently, so callers get no signal that the call failed.
     */
    override fun onSuccess() {}
    override fun onError(errorCode: Int) {}
}
