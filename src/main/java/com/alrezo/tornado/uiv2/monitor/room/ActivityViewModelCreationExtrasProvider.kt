/*
 * Supplies view-model creation extras for an activity-scoped view model, using the given producer
 * when present and otherwise the host activity's defaults.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
