/*
 * Toggles following of an author through the view model. On success it updates the author,
 * publishes the new status for other listeners and shows a toast. The loading indicator is hidden
 * in both outcomes.
 */
package com.lornera.app.v3.wemedia.flow

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil

suspend fun toggleAttention(
    viewModel: ArticleSearchViewModel,
    author: UserBean.Content,
    loadingState: LoadingState
) {
    viewModel.xcAttention(author.userID).onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess {
        loadingState.show = false
        author.attentionStatus = it
        // A null status stays null on the author but is published as 0.
        globalArticleViewModel.fansState.value =
            Pair(author.userID, it ?: 0)
        if (it == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }
    }
}
