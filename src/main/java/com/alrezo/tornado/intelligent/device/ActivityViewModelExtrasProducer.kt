/*
 * Supplies ViewModel creation extras: the given producer's result when one exists, otherwise the
 * hosting activity's default extras, which requireActivity reaches only while attached.
 */
package com.alrezo.tornado.intelligent.device

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
