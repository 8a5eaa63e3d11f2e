/*
 * Builds a FengViewModel on demand: each invoke asks vita which owner kind applies to the given
 * object and fetches the view model through the matching global, single or multiple provider.
 */
package com.alrezo.tornado.uiv2

import com.androidisland.vita.VitaOwner
import com.androidisland.vita.vita

class ApplicationViewModelProvider(private val activity: Any) : () -> FengViewModel {
    override fun invoke(): FengViewModel {
        // A fresh provider is created on every invoke; nothing is cached here.
        return when (val vitaOwner = activity.vita.with(VitaOwner.None).owner) {
            is VitaOwner.None -> vitaOwner.vita.createGlobalProvider(null)
                .get(FengViewModel::class.java)
            is VitaOwner.Single -> vitaOwner.vita.createSingleProvider(vitaOwner.lifecycleOwner, null)
                .get(FengViewModel::class.java)
            is VitaOwner.Multiple -> vitaOwner.vita.createMultipleProvider(
                FengViewModel::class.java, vitaOwner.lifecycleOwner, null
            ).get(FengViewModel::class.java)
        }
    }
}
