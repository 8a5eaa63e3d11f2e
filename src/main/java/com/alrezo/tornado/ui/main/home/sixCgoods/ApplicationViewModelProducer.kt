/*
 * Serves as a factory lambda that fetches the shared MerchantViewModel through Vita. It asks the
 * wrapped object's vita builder for an owner, starting from VitaOwner.None, then picks a provider
 * by owner kind. Single and Multiple owners get providers tied to their lifecycle owner; None uses
 * the global provider, which is not bound to any screen.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModel
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.vita
import com.alrezo.tornado.uiv2.MerchantViewModel

/*通过Vita按全局作用域获取MerchantViewModel*/
class ApplicationViewModelProducer(private val thisApplicationViewModels: Any) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val builder = thisApplicationViewModels.vita.with(VitaOwner.None)
        return when (val owner = builder.owner) {
            is VitaOwner.Single ->
                owner.vita.createSingleProvider(owner.lifecycleOwner, null)[MerchantViewModel::class.java]
            is VitaOwner.Multiple ->
                owner.vita.createMultipleProvider(MerchantViewModel::class.java, owner.lifecycleOwner, null)[MerchantViewModel::class.java]
            is VitaOwner.None ->
                owner.vita.createGlobalProvider(null)[MerchantViewModel::class.java]
        }
    }
}
