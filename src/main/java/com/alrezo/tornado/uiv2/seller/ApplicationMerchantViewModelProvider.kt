/*
 * Resolves a MerchantViewModel for any host by asking Vita what kind of owner the host has, then
 * fetching the ViewModel from a provider built for that owner.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.lifecycle.ViewModel
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.vita
import com.alrezo.tornado.uiv2.MerchantViewModel

class ApplicationMerchantViewModelProvider(private val host: Any) : () -> ViewModel {
    /**
     * VitaOwner.None is the fallback passed to with, so a host with no owner takes the global
     * branch.
     */
    override fun invoke() = when (val owner = host.vita.with(VitaOwner.None).owner) {
        is VitaOwner.Single -> {
            owner.vita.createSingleProvider(owner.lifecycleOwner, null).get(MerchantViewModel::class.java)
        }
        is VitaOwner.Multiple -> {
            owner.vita.createMultipleProvider(MerchantViewModel::class.java, owner.lifecycleOwner, null).get(MerchantViewModel::class.java)
        }
        is VitaOwner.None -> {
            owner.vita.createGlobalProvider(null).get(MerchantViewModel::class.java)
        }
    }
}
