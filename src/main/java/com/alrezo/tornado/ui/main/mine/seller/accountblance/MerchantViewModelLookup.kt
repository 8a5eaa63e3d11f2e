/*
 * Resolves a MerchantViewModel through the vita library, for a source of any type. It chooses
 * single, multiple or global provider creation by the kind of VitaOwner that with returns. A null
 * factory is passed in every branch.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import com.androidisland.vita.VitaOwner
import com.androidisland.vita.vita
import com.alrezo.tornado.uiv2.MerchantViewModel

internal class MerchantViewModelLookup(
    private val source: Any
) : (() -> MerchantViewModel) {
    override fun invoke(): MerchantViewModel {
        return source.vita.with(VitaOwner.None).run {
            // The casts inside each branch rebind owner to its concrete subtype so its
            // lifecycleOwner can be read.
            when (owner) {
                is VitaOwner.Single -> {
                    val owner = owner as VitaOwner.Single
                    owner.vita.createSingleProvider(owner.lifecycleOwner, null)
                        .get(MerchantViewModel::class.java)
                }
                is VitaOwner.Multiple -> {
                    val owner = owner as VitaOwner.Multiple
                    owner.vita.createMultipleProvider(MerchantViewModel::class.java, owner.lifecycleOwner, null)
                        .get(MerchantViewModel::class.java)
                }
                is VitaOwner.None -> {
                    val owner = owner as VitaOwner.None
                    // A None owner has no lifecycle, so the view model comes from the global
                    // provider.
                    owner.vita.createGlobalProvider(null).get(MerchantViewModel::class.java)
                }
            }
        }
    }
}
