/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked as a function.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
