/*
 * Returns the activity's ViewModelStore when invoked as a function.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
