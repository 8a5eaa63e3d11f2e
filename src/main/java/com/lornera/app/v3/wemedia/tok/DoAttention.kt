/*
 * Sends a follow or unfollow request for the current article's author and spreads the returned fan
 * count to the article, the local counter and the shared article view model. The loading flag is
 * cleared on both outcomes.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun doAttention(
    viewModel: XcTikViewModel,
    articleState: MutableState<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
    fansCount: MutableIntState
) {
    // The `!!` throws if there is no current article, so it must be set before this call.
    val result = viewModel.xcAttention(currentArticle(articleState)!!.userID)
    result.onFailure { throwable ->
        ToastUtil.showToast(throwable.message)
        loadingState.show = false
    }
    // Only one of onFailure and onSuccess runs, depending on how the request ended.
    result.onSuccess { updatedCount ->
        loadingState.show = false
        val current = currentArticle(articleState)!!
        current.fansStats = updatedCount
        setFansCount(fansCount, updatedCount)
        // Publishes the author's ID with the new count so other screens showing this author can
        // update.
        globalArticleViewModel.fansState.value = Pair(currentArticle(articleState)!!.userID, updatedCount)
        // A returned count of zero is read as an unfollow; any other value is read as a follow.
        if (updatedCount == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }
    }
}
