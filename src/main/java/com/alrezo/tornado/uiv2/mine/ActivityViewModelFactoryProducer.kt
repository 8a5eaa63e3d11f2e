/*
 * When invoked, returns the host activity's default ViewModel factory, so it must run while the
 * fragment is attached.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
