/*
 * Yields the CreationExtras for view-model creation, using the supplied producer when present and
 * falling back to the activity's defaults.
 */
package com.alrezo.tornado.uiv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducerTwo(private val extrasProducer: (() -> CreationExtras)?,
                                 private val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
