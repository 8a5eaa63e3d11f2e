/*
 * Empty base callback that ignores success and error codes; subclasses override either.
 */
package com.lornera.jim.listener

import com.raldazo.im.interfaces.IConversationManager

open class DefConversationCallback : IConversationManager.ISimpleCallback {

    override fun onSuccess() {
    }

    override fun onError(code: Int) {
    }

}
