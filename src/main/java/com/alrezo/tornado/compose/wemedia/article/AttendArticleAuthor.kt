/*
 * Runs the follow toggle for an article's author and hides the loading indicator on either
 * outcome. On success it writes the returned status into the article, the local fan state and the
 * shared global view model, so other screens see it.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun attendArticleAuthor(
    articleViewModel: ArticleDetailsViewModel,
    article: State<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
    fansState: MutableIntState,
) {
    // The article must already be loaded; a null value throws here before any request is made.
    val userID = article.value!!.userID
    val result = articleViewModel.xcAttention(userID)

    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }

    if (result.isSuccess) {
        val followStatus = result.getOrThrow()
        loadingState.show = false
        article.value!!.fansStats = followStatus
        fansState.intValue = followStatus
        globalArticleViewModel.fansState.value = Pair(article.value!!.userID, followStatus)
        if (followStatus == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }
    }
}
