/*
 * Picks the ViewModelProvider.Factory for a view model lookup; invoking it forces the lazy owner
 * to resolve.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ShopManageFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, falling back to the fragment's own.
        val owner = ownerDelegate.value
        // An owner without a default factory, such as a plain ViewModelStoreOwner, gets the
        // fragment's factory instead, so the result is never null.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
