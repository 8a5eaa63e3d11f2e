/*
 * Returns the lazily held owner's view model store; the first call resolves the owner.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
