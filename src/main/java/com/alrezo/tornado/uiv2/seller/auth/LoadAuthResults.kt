/*
 * Fetches the auth results from the view model. On success it wraps the list in a new
 * AuthResultModel published to authResultModel, and it returns the Result either way.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel
import com.alrezo.tornado.model.bean.authresult.AuthResultModel

/**
 * 加载认证结果
 */
internal suspend fun AuthListFragment.loadAuthResults(): Result<List<AuthResultContentModel>> {
    val result1 = viewModel.getAuthResult()
    if (result1.isSuccess) {
        val data1 = result1.getOrNull()
        viewModel.authResultModel.value = AuthResultModel().apply {
            content = data1
        }
    }
    return result1
}
