/*
 * Hands back the hosting activity's ViewModelStore, so ViewModels obtained through it are scoped
 * to the activity, not the fragment.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        @Suppress("DEPRECATION")
        return fragment.requireActivity().viewModelStore
    }
}
