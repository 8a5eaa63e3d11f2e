/*
 * Pays with the stored pre-auth model, and throws NullPointerException when it is unset.
 */
package com.alrezo.tornado.uiv2.seller.auth

suspend fun pendingPay(fragment: BaoXianAuthFragment) {
    fragment.pay(fragment.activityViewModel.preAuthModel.value!!)
}
