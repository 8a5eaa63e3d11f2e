/*
 * Supplies ViewModel creation extras, preferring the caller's producer and falling back to the
 * activity's defaults only when no producer was given.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
