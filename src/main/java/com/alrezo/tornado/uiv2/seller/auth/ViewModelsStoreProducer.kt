/*
 * Returns the ViewModelStore of the lazily resolved owner; the Lazy fixes that owner on first read
 * for all later calls.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
