/*
 * Returns the ViewModelStore of the lazily given owner, resolving that owner on the first invoke
 * rather than at construction.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/*提供owner的ViewModelStore*/
class ViewModelStoreProducer<out T> (private val  ownerDelegate:Lazy<T>): () -> ViewModelStore
where T : ViewModelStoreOwner {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
