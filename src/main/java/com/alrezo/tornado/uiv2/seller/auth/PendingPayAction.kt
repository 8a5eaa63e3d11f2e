/*
 * Resumes payment with the stored preAuthModel, which must be non-null here.
 */
package com.alrezo.tornado.uiv2.seller.auth

class PendingPayAction(private val fragment: QiYeAuthFragment) {
    suspend operator fun invoke() {
        val model = fragment.activityViewModel.preAuthModel.value!!
        fragment.pay(model)
    }
}
