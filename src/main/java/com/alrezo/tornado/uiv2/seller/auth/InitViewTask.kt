/*
 * Sends the four form fields to viewModel.authShidikaocha while a loading dialog shows, and toasts
 * any failure message. On success it routes by model.state: 0 goes to pendingSuccess and 1 goes to
 * addSuccess. For 3 it shows a submitted toast, stores the model and replaces the fragment inline.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ToastUtil

/**
 * 显示loading dialog，
 * 提交输入的认证信息，处理错误和成功
 */
private class InitViewTask(private val fragment: ShiDiAuthFragment){
    suspend fun execute(){
        fragment.loadingDialog.showDialog()
        val realNameAuthResult = fragment.viewModel.authShidikaocha(
            fragment.binding.editTextName.text.toString(),
            fragment.binding.editTextPhone.text.toString(),
            fragment.binding.editTextCompanyName.text.toString(),
            fragment.binding.editTextAddress.text.toString(),
        )
        // Closed before the result is checked, so it closes on both success and failure.
        fragment.loadingDialog.closeDialog()
        if (realNameAuthResult.exceptionOrNull()!=null){
            ToastUtil.showToast(realNameAuthResult.exceptionOrNull()!!.message)
        }
        if (realNameAuthResult.isSuccess){
            val model = realNameAuthResult.getOrNull()!!
            // Any state other than 0, 1 or 3 leaves the screen as it is.
            when(model.state){
                0-> fragment.pendingSuccess(model)
                1-> fragment.addSuccess(model)
                3-> {
                    ToastUtil.showToast("已提交")
                    fragment.pendingAction = null
                    fragment.activityViewModel.preAuthModel.value = model
                    val instance = ShiDiAuthFragment.newInstance()
                    (fragment.requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(instance)
                }
            }
        }
    }
}
