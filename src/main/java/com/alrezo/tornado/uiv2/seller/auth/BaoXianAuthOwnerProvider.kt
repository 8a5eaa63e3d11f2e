/*
 * Forwards to the given owner producer, calling it again on every invocation with no caching.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.ViewModelStoreOwner

class BaoXianAuthOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
