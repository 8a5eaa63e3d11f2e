/*
 * Supplies ViewModel creation extras: the given producer's result when there is one, else the host
 * activity's defaults; requireActivity throws if the fragment is detached.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
