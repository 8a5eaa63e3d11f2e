/*
 * Yields the hosting activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * are shared activity-wide.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BaoXianAuthActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
