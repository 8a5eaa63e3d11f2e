/*
 * Supplies an AuthListFragment.MyViewModel whenever this function object is invoked. It asks the
 * vita extension of the given object for an owner, then picks the provider that matches that
 * owner's kind.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.ViewModelProvider
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.vita
import com.alrezo.tornado.uiv2.seller.auth.AuthListFragment.MyViewModel

class AuthListViewModelLoader(private val fragment: Any) : () -> MyViewModel {
    override fun invoke(): MyViewModel {
        // The same null factory is passed to whichever provider the branch below selects.
        val factory: ViewModelProvider.Factory? = null
        // Single uses the owner's lifecycle, Multiple also keys by the view model class, and None
        // falls back to the global provider.
        return when (val owner = fragment.vita.with(VitaOwner.None).owner) {
            is VitaOwner.Single -> owner.vita.createSingleProvider(owner.lifecycleOwner, factory)[MyViewModel::class.java]
            is VitaOwner.Multiple -> owner.vita.createMultipleProvider(
                MyViewModel::class.java,
                owner.lifecycleOwner,
                factory
            )[MyViewModel::class.java]

            is VitaOwner.None -> owner.vita.createGlobalProvider(factory)[MyViewModel::class.java]
        }
    }
}
