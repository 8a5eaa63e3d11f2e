/*
 * Returns the activity's default ViewModelProvider.Factory whenever invoked, read from the
 * activity at call time.
 */
package com.alrezo.tornado.uiv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducerTwo(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
