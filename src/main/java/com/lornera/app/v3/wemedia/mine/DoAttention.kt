/*
 * Calls xcAttention for the viewed user's id and toasts the error message on failure. On success
 * the returned fans value is written into the user bean and published, paired with the user id,
 * through globalArticleViewModel.fansState.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.State
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun doAttention(
    viewModel: XcUserHomeViewModel,
    user: State<UserBean.Content?>,
) {
    viewModel.xcAttention(viewModel.userId).onFailure { e ->
        ToastUtil.showToast(e.message)
    }.onSuccess { fansStats ->
        user.value?.fansStats = fansStats
        globalArticleViewModel.fansState.value = viewModel.userId to fansStats
        // A result of 0 shows the unfollow toast; any other value shows the follow toast.
        if (fansStats == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }
    }
}
