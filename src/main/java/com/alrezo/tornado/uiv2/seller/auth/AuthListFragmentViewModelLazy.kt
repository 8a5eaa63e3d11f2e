/*
 * Supplies a MerchantViewModel when invoked, for use as a lazy factory; the owner type on the Vita
 * builder decides which provider scope the instance comes from. The builder is made with
 * VitaOwner.None.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getVita
import com.alrezo.tornado.uiv2.MerchantViewModel

/**
 * Resolves the application-scoped [MerchantViewModel] through Vita.
 */
internal class AuthListFragmentViewModelLazy(
    private val host: Any
) : () -> MerchantViewModel {
    override fun invoke(): MerchantViewModel {
        val vitaBuilder = host.getVita().with(VitaOwner.None)
        // The Single and Multiple branches tie the provider to the owner's lifecycleOwner, and
        // None uses the global provider; get then fetches MerchantViewModel from whichever
        // provider the branch returns.
        return when (vitaBuilder.owner) {
            is VitaOwner.Single -> {
                val owner = vitaBuilder.owner as VitaOwner.Single
                owner.getVita()
                    .createSingleProvider(owner.lifecycleOwner, null)
            }

            is VitaOwner.Multiple -> {
                val owner = vitaBuilder.owner as VitaOwner.Multiple
                owner.getVita()
                    .createMultipleProvider(
                        MerchantViewModel::class.java,
                        owner.lifecycleOwner,
                        null
                    )
            }

            is VitaOwner.None -> {
                (vitaBuilder.owner as VitaOwner.None).getVita()
                    .createGlobalProvider(null)
            }
        }.get(MerchantViewModel::class.java)
    }
}
