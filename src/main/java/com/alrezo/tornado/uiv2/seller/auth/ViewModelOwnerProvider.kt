/*
 * Forwards each invoke to the given lambda, so the owner is produced anew without caching.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
