/*
 * Picks a Vita provider according to the kind of owner reported by
 * source.vita.with(VitaOwner.None) and returns MerchantViewModel from it, so the class serves as a
 * zero-argument ViewModel factory.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.lifecycle.ViewModel
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.vita
import com.alrezo.tornado.uiv2.MerchantViewModel

class MerchantViewModelProvider(private val source: Any) : () -> ViewModel {
    override fun invoke(): ViewModel = when (val owner = source.vita.with(VitaOwner.None).owner) {
        is VitaOwner.Single -> {
            owner.vita.createSingleProvider(owner.lifecycleOwner, null)
                .get(MerchantViewModel::class.java)
        }

        is VitaOwner.Multiple -> {
            owner.vita.createMultipleProvider(
                MerchantViewModel::class.java, owner.lifecycleOwner, null
            ).get(MerchantViewModel::class.java)
        }

        is VitaOwner.None -> {
            // With no owner, the global provider is used.
            owner.vita.createGlobalProvider(null).get(MerchantViewModel::class.java)
        }
    }
}
