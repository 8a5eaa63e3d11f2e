/*
 * Gives a fragment the ViewModelStore of its host activity.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment):(() -> ViewModelStore){

    /**
     * Resolved per call; throws when detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
