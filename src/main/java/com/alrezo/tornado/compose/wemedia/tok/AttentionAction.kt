/*
 * Asks viewModel.xcAttention to toggle following of the article's author. On success it copies the
 * returned fans status into the article bean, the caller's fansState and the global article view
 * model, so other screens see the change. Both outcomes hide the loading indicator, and a toast
 * shows the error or the new state.
 */
package com.alrezo.tornado.compose.wemedia.tok

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.wemedia.flow.getGlobalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

/** 关注 */
suspend fun attentionAction(
    viewModel: XcTikViewModel,
    article: MutableState<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
    fansState: MutableIntState
) {
    // 调用关注API
    val fansStatSsync = viewModel.xcAttention(article.value!!.userID)
    fansStatSsync.onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess {
        loadingState.show = false
        // 更新当前用户对应的 fansStates
        article.value!!.fansStats = it
        fansState.intValue = it
        // Keyed by userID so that observers can match the change to their own items.
        getGlobalArticleViewModel().fansState.value = Pair(article.value!!.userID, it)
        // A result of 0 means the user unfollowed; any other value counts as followed.
        if (it == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }
    }
}
