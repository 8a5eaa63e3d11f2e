/*
 * Calls refreshMerchantData only for users with a positive merchant number whose merchant list is
 * still null or empty.
 */
package com.alrezo.tornado.uiv2.mine

import com.alrezo.tornado.uiv2.FengViewModel

internal suspend fun MineFragment2.loadMerchantIfNeeded() {
    val userBean = FengViewModel.userBean
    val merchantNumber = userBean?.merchantNumber ?: 0
    if (merchantNumber <= 0) {
        return
    }
    // Elvis binds tighter than !=, so a null list counts as empty.
    val hasData = merchantViewModel.list.value?.size ?: 0 != 0
    if (!hasData) {
        refreshMerchantData()
    }
}
