/*
 * Returns the activity's ViewModelStore on each call, so view models are kept in the activity's
 * scope.
 */
package com.alrezo.tornado.uiv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
