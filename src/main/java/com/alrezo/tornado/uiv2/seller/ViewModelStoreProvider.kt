/*
 * Supplies the activity's ViewModelStore, read anew on every call rather than held.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
        private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
