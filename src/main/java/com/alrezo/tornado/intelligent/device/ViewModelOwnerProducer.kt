/*
 * Turns an untyped producer into a ViewModelStoreOwner producer by casting its result, which
 * throws ClassCastException for any other type.
 */
package com.alrezo.tornado.intelligent.device

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val ownerProducer: Function0<Any>): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
