/*
 * Turns the conversation-creation callback into a coroutine result: success resumes with the
 * returned ConversationInfo, while an error logs its code and resumes with a new empty
 * ConversationInfo instead of throwing.
 */
package com.lornera.app.v3.chat

import android.util.Log
import com.raldazo.im.interfaces.IConversationManager
import com.raldazo.im.model.ConversationInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CreateConversationCallback(
    private val cont: CancellableContinuation<ConversationInfo>
) : IConversationManager.ICreateConversationInfoCallback {
    override fun onSuccess(ci: ConversationInfo) {
        cont.resume(ci)
    }

    override fun onError(code: Int) {
        Log.e("ChatViewModel", "createConversationInfo onError: $code, fallback to local placeholder")
        val ci = ConversationInfo()
        ci.conversation = ci.conversation
        cont.resume(ci)
    }
}
