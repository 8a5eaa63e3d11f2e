/*
 * Requests auth info of type 6 from the view model and returns that Result unchanged. On failure
 * it hides the Dingchuang progress bar, and on success it publishes the content to
 * dingchuangModel.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载鼎创认证信息
 */
internal suspend fun AuthListFragment.loadDingChuangAuthInfos(): Result<AuthInfosContentModel> {
    // 加载鼎创认证内容
    // 获取鼎创认证内容类型
    val type = Integer.parseInt("6")
    val result6 = viewModel.getAuthInfos(type)
    // Only a failed result hides the progress bar; a successful one leaves it as it was.
    result6.exceptionOrNull()?.let { exception ->
        // Handle failure
        binding.processBarDingchuang.visibility = View.INVISIBLE
    }
    if (result6.isSuccess) {
        val dingchuangModel = result6.getOrNull()
        // UI 相关操作需切换到主线程
        withContext(Dispatchers.Main) {
            viewModel.dingchuangModel.value = dingchuangModel
        }
    }
    return result6
}
