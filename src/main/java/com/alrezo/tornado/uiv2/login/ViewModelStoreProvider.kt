/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the Lazy on first invocation.
 */
package com.alrezo.tornado.uiv2.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
