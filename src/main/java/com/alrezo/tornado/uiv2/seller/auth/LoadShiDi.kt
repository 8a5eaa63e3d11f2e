/*
 * Requests auth infos with argument 4, hides the ShiDi progress bar on failure, and stores a
 * success in viewModel.shiDiModel before returning the same Result.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthListFragment.loadShiDi(): Result<AuthInfosContentModel> {
    val shiDiResult=viewModel.getAuthInfos(Integer.parseInt("4"))
    if (shiDiResult.isFailure){
        binding.processBarShiDi.visibility=View.INVISIBLE

    }

    if (shiDiResult.isSuccess){
        val shiDiModel=shiDiResult.getOrThrow()

        // The value is set on the main dispatcher, since this function does not fix which
        // dispatcher its caller runs on.
        withContext(Dispatchers.Main) {
            viewModel.shiDiModel.value=shiDiModel
        }
    }
    return shiDiResult
}
