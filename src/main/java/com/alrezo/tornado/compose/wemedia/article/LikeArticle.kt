/*
 * Sends a like toggle and hides the loading indicator on either outcome. On success it replaces
 * the view model's article with the returned one and broadcasts it globally.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun likeArticle(
    articleViewModel: ArticleDetailsViewModel,
    loadingState: LoadingState,
    article: State<EinsteinContentListModel.ContentBean?>,
) {
    val result = articleViewModel.xcLike()
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        val resultBean = result.getOrThrow()
        loadingState.show = false
        articleViewModel.article.value = resultBean
        // Keyed by the detaisKeyID of the article passed in, which must be non-null or this
        // throws.
        globalArticleViewModel.likeState.value =
            Pair(article.value!!.detaisKeyID, resultBean)
    }
}
