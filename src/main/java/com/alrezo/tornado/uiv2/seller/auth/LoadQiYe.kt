/*
 * Requests auth infos with argument 2 from the view model, hides the QiYe progress bar on failure,
 * and publishes a success to viewModel.qiYeModel. The Result is returned unchanged.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthListFragment.loadQiYe(): Result<AuthInfosContentModel> {
    val qiYeResult=viewModel.getAuthInfos(Integer.parseInt("2"))
    if (qiYeResult.isFailure){
        binding.processBarQiYe.visibility=View.INVISIBLE

    }

    if (qiYeResult.isSuccess){
        // getOrThrow cannot throw here, because isSuccess was checked just above.
        val qiYeModel=qiYeResult.getOrThrow()

        withContext(Dispatchers.Main) {
            viewModel.qiYeModel.value=qiYeModel
        }
    }
    return qiYeResult
}
