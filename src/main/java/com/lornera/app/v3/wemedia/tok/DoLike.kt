/*
 * Sends a like request for the current article and puts the returned article in place of the old
 * one in the list, the article state and the shared view model.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun doLike(
    viewModel: XcTikViewModel,
    articleState: MutableState<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState
) {
    val result = viewModel.xcLike(currentArticle(articleState)!!.detaisKeyID)
    result.onFailure { throwable ->
        ToastUtil.showToast(throwable.message)
        loadingState.show = false
    }
    result.onSuccess { updated ->
        loadingState.show = false
        // Swaps the updated article in for the entry equal to the current article. If the list is
        // null, it stays null.
        viewModel.list.value = viewModel.list.value?.map { item ->
            if (item == currentArticle(articleState)) updated else item
        }
        setArticle(articleState, updated)
        // Publishes the article key together with the updated article so other screens can refresh
        // their copy.
        globalArticleViewModel.likeState.value = Pair(currentArticle(articleState)!!.detaisKeyID, currentArticle(articleState)!!)
    }
}
