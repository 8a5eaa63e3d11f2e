/*
 * Wraps an owner-producing function and forwards each call to it, so every invocation runs the
 * wrapped producer again.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
class ViewModelsOwnerProducer<out T : ViewModelStoreOwner>(private val ownerProducer: () -> T) : () -> T {
    override fun invoke(): T {
        return ownerProducer.invoke()
    }
}
