/*
 * Sends an attention request for the page's user and shows any error as a toast. On success it
 * stores the returned fan count on the user and publishes it, paired with the user ID, to the
 * global fans state.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.State

import com.alrezo.tornado.compose.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun xcUserHomeAttention(
    viewModel: XcUserHomeViewModel,
    userState: State<UserBean.Content?>
) {
    val result = viewModel.xcAttention(viewModel.userId)
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        val fansStats = result.getOrThrow()
        userState.value?.apply {
            this.fansStats = fansStats
        }
        globalArticleViewModel.fansState.value = userState.value?.userID!! to fansStats
        // A zero count shows the cancel message; any other count shows the success message.
        if (fansStats == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }
    }
}
