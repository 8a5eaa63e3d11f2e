/*
 * Toggles the article's collection status through the view model. On success it copies the
 * returned value into the bean's collectionStats and the view model's collectionStatus, and the
 * loading indicator is hidden on either result.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

class CollectionAction (
    private val articleViewModel: ArticleDetailsViewModel,
    private val loadingState: LoadingState,
    private val articleState: State<EinsteinContentListModel.ContentBean?>,
){
    suspend fun run() {
        articleViewModel.xcCollection()
            .onFailure {
                ToastUtil.showToast(it.message)
                loadingState.show = false
            }
            .onSuccess {
                loadingState.show = false
                articleState.value?.collectionStats = it
                articleViewModel.collectionStatus.value = it
                // Republishes the bean through the view model's article state after its
                // collectionStats was set; a null articleState publishes null.
                articleViewModel.article.value = articleState.value
            }
    }
}
