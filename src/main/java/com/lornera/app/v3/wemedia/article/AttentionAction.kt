/*
 * Runs the follow toggle for the article's author. It sends the author's userID to the view model,
 * and on success it writes the returned Int into the article bean, the local fans state and the
 * global fans state keyed by that userID.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

class AttentionAction(
    private val articleViewModel: ArticleDetailsViewModel,
    private val articleState: State<EinsteinContentListModel.ContentBean?>,
    private val loadingState: LoadingState,
    private val fansState: MutableIntState
) {
    suspend fun run() {
        // articleState must hold a bean before run is called, since each !! here throws on null.
        articleViewModel.xcAttention(articleState.value!!.userID)
            .onFailure {
                ToastUtil.showToast(it.message)
                loadingState.show = false
            }
            .onSuccess {
                loadingState.show = false
                articleState.value!!.fansStats = it

                // Update UI state
                fansState.intValue = it

                // Update global state
                globalArticleViewModel.fansState.value = articleState.value!!.userID to it

                // A result of 0 picks the first toast and any other value picks the second.
                if (it == 0) {
                    ToastUtil.showToast("已取消关注")
                }else{
                    ToastUtil.showToast("关注成功")
                }
            }
    }
}
