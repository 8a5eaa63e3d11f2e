/*
 * Supplies CreationExtras for a ViewModel lookup. An explicit extras producer wins; otherwise the
 * lazily given owner is resolved and its default extras are used.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/*用于产生额外信息*/
open class CreationExtrasProducer<out  T>
    (private val extrasProducer:(()-> CreationExtras)?=null,kk:Lazy<T>):() ->CreationExtras
    where T : ViewModelStoreOwner{
    private  val ownerDelegate:Lazy<T> =kk
    // The owner lazy is read only when no explicit producer was given, so passing one never forces
    // the owner to be created.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run{
           //即是执行一次ownerDelegate方法得到参数数据
        val owner=ownerDelegate.value
        //如果owner是HasDefaultViewModelProviderFactory的实例则返回其默认的CreationExtras，否则返回空
        if(owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
