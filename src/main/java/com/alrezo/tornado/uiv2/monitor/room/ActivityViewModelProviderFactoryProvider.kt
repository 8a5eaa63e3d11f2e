/*
 * Supplies the host activity's default view-model factory to code that creates activity-scoped
 * view models from a fragment.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is detached, so call this only after
        // attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
