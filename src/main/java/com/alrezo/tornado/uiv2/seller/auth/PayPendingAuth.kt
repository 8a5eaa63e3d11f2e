/*
 * Launches a payment using the stored preAuthModel, which must already hold a value or the call
 * throws.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun ZhengXinAuthFragment.payPendingAuth(){
    lifecycleScope.launch {
        pay(activityViewModel.preAuthModel.value!!)
    }
}
