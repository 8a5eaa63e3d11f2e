/*
 * Reads the store from the lazy owner, so the owner is resolved on the first call rather than at
 * construction.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
