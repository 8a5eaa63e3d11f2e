/*
 * Hands out the hosting activity's view-model store, so view models obtained through it live at
 * activity scope, not fragment scope.
 */
package com.alrezo.tornado.intelligent.device

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // 获取Activity的viewModelStore
        return fragment.requireActivity().viewModelStore
    }
}
