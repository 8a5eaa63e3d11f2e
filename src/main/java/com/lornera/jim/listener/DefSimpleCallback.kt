/*
 * No-op base callback for message operations that ignores success and error codes.
 */
package com.lornera.jim.listener

import com.raldazo.im.interfaces.IMessageManager

open class DefSimpleCallback : IMessageManager.ISimpleCallback {

    override fun onSuccess() {
    }

    override fun onError(code: Int) {
    }

}
