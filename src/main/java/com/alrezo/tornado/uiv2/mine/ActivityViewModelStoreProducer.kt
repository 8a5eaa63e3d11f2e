/*
 * Hands out the host activity's ViewModelStore, so ViewModels obtained through it are kept in the
 * activity's store.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore= fragment.requireActivity().viewModelStore
}
