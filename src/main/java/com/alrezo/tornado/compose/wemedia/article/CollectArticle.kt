/*
 * Toggles the collection status for the current article and, on success, stores the returned
 * status in both the article and the view model.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun collectArticle(
    articleViewModel: ArticleDetailsViewModel,
    loadingState: LoadingState,
    article: State<EinsteinContentListModel.ContentBean?>,
) {
    val result = articleViewModel.xcCollection()
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        val resultBean = result.getOrThrow()
        loadingState.show = false
        // If the article is null, the status is still written to the view model below.
        article.value?.collectionStats = resultBean
        articleViewModel.collectionStatus.value = resultBean
        articleViewModel.article.value = article.value
    }
}
