/*
 * Returns the ViewModelStore of the lazily resolved owner; the first invoke forces the delegate,
 * and later calls reuse it.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ShopManageStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
