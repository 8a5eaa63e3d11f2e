/*
 * Picks the ViewModel factory: the lazily resolved owner's default factory when it provides one,
 * otherwise the fragment's own default factory. An owner without a default factory, such as a bare
 * ViewModelStoreOwner, falls back to the fragment.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class BaoXianAuthOwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<Any?>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
