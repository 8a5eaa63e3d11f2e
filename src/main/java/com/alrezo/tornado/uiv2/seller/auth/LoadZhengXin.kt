/*
 * Requests auth infos with argument 3, hides the ZhengXin progress bar on failure, and stores a
 * success in viewModel.zhengXinModel on the main thread.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthListFragment.loadZhengXin(): Result<AuthInfosContentModel> {
    val zhengXinResult=viewModel.getAuthInfos(Integer.parseInt("3"))
    if (zhengXinResult.isFailure){
        binding.processBarZhengXin.visibility=View.INVISIBLE

    }

    if (zhengXinResult.isSuccess){
        val zhengXinModel=zhengXinResult.getOrThrow()

        withContext(Dispatchers.Main) {
            viewModel.zhengXinModel.value=zhengXinModel
        }
    }
    // Failures come back inside the Result rather than as an exception, so the caller decides how
    // to handle them.
    return zhengXinResult
}
