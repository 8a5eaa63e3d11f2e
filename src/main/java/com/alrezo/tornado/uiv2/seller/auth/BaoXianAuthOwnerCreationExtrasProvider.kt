/*
 * Resolves creation extras in order: the caller's producer, then the owner's defaults if it has a
 * default factory, else CreationExtras.Empty. Reading ownerLazy may create the owner.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class BaoXianAuthOwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<Any?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
