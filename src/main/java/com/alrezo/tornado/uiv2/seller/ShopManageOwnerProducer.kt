/*
 * Wraps an owner-producing lambda as a function object; each invoke calls it again, with no
 * caching.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.lifecycle.ViewModelStoreOwner

class ShopManageOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
