/*
 * Forwards each call to the wrapped producer and returns the owner it yields.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
