/*
 * Requests auth info of type 8 from the view model and returns that Result unchanged. On failure
 * it hides the YaoYue progress bar, and on success it publishes the content to yaoyueModel.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载邀约认证信息
 */
internal suspend fun AuthListFragment.loadYaoYueAuthInfos(): Result<AuthInfosContentModel> {
    // 加载邀约认证内容
    // 获取邀约认证内容类型
    val type = Integer.parseInt("8")
    val result8 = viewModel.getAuthInfos(type)
    // Success and failure are exclusive, so exactly one branch below runs.
    result8.exceptionOrNull()?.let { exception ->
        // Handle failure
        binding.processBarYaoYue.visibility = View.INVISIBLE
    }
    if (result8.isSuccess) {
        val yaoyueModel = result8.getOrNull()
        // UI 相关操作需切换到主线程
        withContext(Dispatchers.Main) {
            viewModel.yaoyueModel.value = yaoyueModel
        }
    }
    return result8
}
