/*
 * Supplies the activity's default ViewModel factory, read again on every call rather than cached.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
