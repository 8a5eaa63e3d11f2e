/*
 * Gives the hosting activity's default view-model factory on each call; requireActivity throws if
 * the fragment is not attached at that moment.
 */
package com.alrezo.tornado.intelligent.device

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
