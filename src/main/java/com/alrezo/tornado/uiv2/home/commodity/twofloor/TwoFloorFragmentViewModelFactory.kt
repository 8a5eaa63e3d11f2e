/*
 * Picks a ViewModelProvider.Factory when called: it uses the lazily resolved store owner's default
 * factory if the owner has one, and the fragment's otherwise.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * An instance can be called like a function, and ownerDelegate is not read until then.
 */
class TwoFloorFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory and falls back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // If the owner has no default factory, this cast yields null, so the fragment's factory is
        // used.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
