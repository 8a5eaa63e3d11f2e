/*
 * Makes the newly registered store the current merchant before reloading, so the reload uses that
 * merchant's id.
 */
package com.alrezo.tornado.uiv2.mine

import com.alrezo.tornado.uiv2.seller.auth.PuTongStoreFragment
import com.alrezo.tornado.utils.FengSettings

suspend fun MineFragment2.refreshAfterRegisterStore(it: PuTongStoreFragment.RegisterStoreEvent) {
    FengSettings.currentMerchantId = it.addMerchantID
    refreshMerchantData()
}
