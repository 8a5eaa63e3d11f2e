/*
 * Requests auth infos with argument 1, hides the ShiMing progress bar on failure, and stores a
 * success in viewModel.shiMingModel before returning the same Result to the caller.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthListFragment.loadShiMing(): Result<AuthInfosContentModel> {
    val shiMingResult=viewModel.getAuthInfos(Integer.parseInt("1"))

    if (shiMingResult.isFailure){
        binding.processBarShiMing.visibility=View.INVISIBLE

    }

    if (shiMingResult.isSuccess){
        // getOrThrow is reached only when the success check has passed, so it never throws here.
        val shiMingModel=shiMingResult.getOrThrow()

        withContext(Dispatchers.Main) {
            viewModel.shiMingModel.value=shiMingModel
        }
    }
    return shiMingResult
}
