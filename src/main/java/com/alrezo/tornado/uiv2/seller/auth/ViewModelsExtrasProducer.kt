/*
 * Resolves creation extras for a ViewModel lookup: an explicit producer wins, then the lazily
 * resolved owner's default extras, then an empty set.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName")
class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner Lazy is read only when no producer is given; owners that do not implement
        // HasDefaultViewModelProviderFactory get CreationExtras.Empty.
        return extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
