/*
 * Returns the host activity's view-model store, so view models resolved through it are shared with
 * the activity and its fragments.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
