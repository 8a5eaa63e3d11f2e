/*
 * Builds a MerchantViewModel through the vita library, choosing the provider from the owner kind
 * returned for the host: scoped to a lifecycle owner, scoped to the class and a lifecycle owner,
 * or global.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.lifecycle.ViewModel
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getVita
import com.alrezo.tornado.uiv2.MerchantViewModel

class MerchantViewModelProducer(
    private val host: Any
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The when must stay exhaustive over the three owner kinds; each branch passes null as its
        // final argument and asks its provider for MerchantViewModel.
        return host.getVita().with(VitaOwner.None).owner.let { owner ->
            when (owner) {
                is VitaOwner.Single -> {
                    owner.getVita().createSingleProvider(owner.lifecycleOwner, null)
                        .get(MerchantViewModel::class.java)
                }
                is VitaOwner.Multiple -> {
                    owner.getVita().createMultipleProvider(
                        MerchantViewModel::class.java,
                        owner.lifecycleOwner,
                        null
                    ).get(MerchantViewModel::class.java)
                }
                is VitaOwner.None -> {
                    owner.getVita().createGlobalProvider(null)
                        .get(MerchantViewModel::class.java)
                }
            }
        }
    }
}
