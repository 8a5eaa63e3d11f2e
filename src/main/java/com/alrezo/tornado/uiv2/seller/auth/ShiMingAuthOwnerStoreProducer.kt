package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the given producer on every call; nothing is cached here.
 */
class ShiMingAuthOwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
