/*
 * Returns the hosting activity's default ViewModel factory on each call, so ViewModels resolved
 * through it use the activity's factory.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        @Suppress("DEPRECATION")
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
