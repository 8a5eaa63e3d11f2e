/*
 * Returns the activity's default ViewModelProvider.Factory on each call, reading it from the
 * activity at call time.
 */
package com.alrezo.tornado.uiv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
