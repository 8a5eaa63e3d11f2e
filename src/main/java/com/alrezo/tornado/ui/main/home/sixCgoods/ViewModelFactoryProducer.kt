/*
 * Chooses the ViewModelProvider.Factory for a lookup. If the lazily resolved owner has a default
 * factory, that one is used; otherwise the given fragment's default factory is. The owner is
 * resolved on invoke, not when this object is built.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

/*产生ViewModel工厂，owner未提供时使用Fragment的默认工厂*/

open class ViewModelFactoryProducer<out T>(private val kk:Lazy<T>,
private val  thisViewModels:Fragment
  ):  () -> Factory where T : ViewModelStoreOwner {
    private  val ownerDelegate:Lazy<T> =kk
    override fun invoke(): Factory
    = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: thisViewModels.defaultViewModelProviderFactory
}
