/*
 * Returns the ViewModelStore of the lazily resolved owner, and resolves that owner on the first
 * call.
 */
package com.alrezo.tornado.intelligent.device

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
