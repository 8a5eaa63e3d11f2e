/*
 * Passes the stored preAuthModel to fragment.pay; throws if it is null.
 */
package com.alrezo.tornado.uiv2.seller.auth

/**
 * 用viewModel中保存的认证信息发起支付
 */
private class PendingActionTask(private val fragment: ShiDiAuthFragment){
    suspend fun execute(){
            val model = fragment.activityViewModel.preAuthModel.value!!
            fragment.pay(model)
    }
}
