/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a non-owner result
 * throws ClassCastException on invoke.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: ()-> Any):  () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner  =  ownerProducer() as ViewModelStoreOwner
}
