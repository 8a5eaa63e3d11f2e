/*
 * Casts the producer's result to ViewModelStoreOwner on each call, and throws if the value is null
 * or of another type.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
