package com.alrezo.tornado.compose.wemedia.flow

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil

/**
 * Suspend handler for the attention toggle in [BuildUserItem]: toggles the
 * follow state, publishes the new status and shows the result.
 */
internal class BuildUserItemDoAttention(
    private val viewModel: ArticleSearchViewModel,
    private val user: UserBean.Content,
    private val loadingState: LoadingState,
) {
    suspend operator fun invoke() {
        viewModel.xcAttention(user.userID)
            .onFailure {
                ToastUtil.showToast(it.message)
                // Failure leaves the user's attention status unchanged and only hides the loading
                // indicator.
                loadingState.show = false
            }
            .onSuccess { newStatus ->
                loadingState.show = false
                // The item is updated in place first, then the global state lets other screens
                // watching this user id pick up the change.
                user.attentionStatus = newStatus
                globalArticleViewModel.fansState.value = Pair(user.userID, newStatus)
                // A status of 0 means not followed; any other value is reported as followed.
                if (newStatus == 0) ToastUtil.showToast("已取消关注") else ToastUtil.showToast("关注成功")
            }
    }
}
