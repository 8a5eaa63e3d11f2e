/*
 * Returns the hosting activity's default ViewModel factory on each call, so ViewModels built from
 * a fragment use the activity's factory.
 */
package com.alrezo.tornado.intelligent.device

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
