/*
 * Returns the activity's ViewModelStore whenever invoked, keeping view models in the activity's
 * scope.
 */
package com.alrezo.tornado.uiv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducerTwo(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
