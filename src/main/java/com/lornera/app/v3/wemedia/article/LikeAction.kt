/*
 * Sends a like toggle through the view model. On success the returned value replaces the view
 * model's article and is published globally, paired with detaisKeyID, and the loading indicator is
 * hidden on either outcome.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State

import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

class LikeAction (
    private val articleViewModel: ArticleDetailsViewModel,
    private val loadingState: LoadingState,
    private val articleState: State<EinsteinContentListModel.ContentBean?>,
){
    suspend fun run() {
        articleViewModel.xcLike()
            .onFailure {
                ToastUtil.showToast(it.message)
                loadingState.show = false
            }
            .onSuccess {
                loadingState.show = false
                articleViewModel.article.value = it

                // Update global state
                globalArticleViewModel.likeState.value =
                    articleState.value!!.detaisKeyID to it
            }
    }
}
