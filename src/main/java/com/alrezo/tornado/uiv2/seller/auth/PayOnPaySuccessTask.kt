/*
 * Fetches auth info through activityViewModel.getAuthInfos while a loading dialog shows, and
 * toasts any error. On success, state 1 goes to addSuccess and every other state goes to
 * pendingSuccess.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.utils.ToastUtil

/**
 * 显示loading dialog
 * 获取认证信息，state为1时addSuccess，否则pendingSuccess
 * 关闭loading dialog
 */
private class PayOnPaySuccessTask(private val fragment: ShiDiAuthFragment){
    suspend fun execute(){
        fragment.loadingDialog.showDialog()
        val statAuth = fragment.activityViewModel.getAuthInfos()
        if (statAuth.exceptionOrNull()!=null){
            ToastUtil.showToast(statAuth.exceptionOrNull()!!.message)
        }
        if (statAuth.isSuccess){
            val model = statAuth.getOrNull()!!
            if (model.state==1){
                fragment.addSuccess(model)
            }else{
                fragment.pendingSuccess(model)
            }
        }
        // Closed only after routing, so it stays up while that call runs.
        fragment.loadingDialog.closeDialog()
    }
}
