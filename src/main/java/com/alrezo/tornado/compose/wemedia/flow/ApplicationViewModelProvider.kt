/*
 * Builds the shared GlobalArticleViewModel through Vita: the provider is a no-argument function,
 * so it can act as a lazy initializer, and it picks a Vita provider by owner kind.
 */
package com.alrezo.tornado.compose.wemedia.flow

import com.androidisland.vita.VitaOwner
import com.androidisland.vita.vita

class ApplicationViewModelProvider(private val owner: Any) : () -> GlobalArticleViewModel {
    override fun invoke(): GlobalArticleViewModel {
        // Single and Multiple providers are tied to a lifecycle owner, while None uses Vita's
        // global provider.
        return when (val vitaOwner = owner.vita.with(VitaOwner.None).owner) {
            is VitaOwner.Single -> vitaOwner.vita
                .createSingleProvider(vitaOwner.lifecycleOwner, null)
                .get(GlobalArticleViewModel::class.java)

            is VitaOwner.Multiple -> vitaOwner.vita
                .createMultipleProvider(GlobalArticleViewModel::class.java, vitaOwner.lifecycleOwner, null)
                .get(GlobalArticleViewModel::class.java)

            is VitaOwner.None -> vitaOwner.vita
                .createGlobalProvider(null)
                .get(GlobalArticleViewModel::class.java)
        }
    }
}
