/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on the first
 * invoke.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
