/*
 * Wraps a lambda that produces an owner; each invocation calls it again and caches nothing.
 */
package com.alrezo.tornado.uiv2.login

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
