/*
 * Requests auth info of type 5 from the view model and returns that Result unchanged. On failure
 * it hides the BaoXian progress bar, and on success it publishes the content to baoXianModel.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载保险认证信息
 */
internal suspend fun AuthListFragment.loadBaoXianAuthInfos(): Result<AuthInfosContentModel> {
    // 加载保险认证内容
    // 获取保险认证内容类型
    val type = Integer.parseInt("5")
    val result5 = viewModel.getAuthInfos(type)
    // Success and failure are exclusive, so exactly one branch below runs.
    result5.exceptionOrNull()?.let { exception ->
        // Handle failure
        binding.processBarBaoXian.visibility = View.INVISIBLE
    }
    if (result5.isSuccess) {
        val baoXianModel = result5.getOrNull()
        // UI 相关操作需切换到主线程
        withContext(Dispatchers.Main) {
            viewModel.baoXianModel.value = baoXianModel
        }
    }
    return result5
}
