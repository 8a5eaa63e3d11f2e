/*
 * Sends a like for the article's detaisKeyID. On success it swaps the returned bean into
 * viewModel.list, the caller's article state and the global likeState. Both outcomes hide the
 * loading indicator, and a failure shows its message.
 */
package com.alrezo.tornado.compose.wemedia.tok

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.wemedia.flow.getGlobalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

/** 点赞 */
suspend fun likeAction(
    viewModel: XcTikViewModel,
    article: MutableState<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
) {
    // 调用点赞API
    val liveSync = viewModel.xcLike(article.value!!.detaisKeyID)
    liveSync.onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess {
        loadingState.show = false
        // 更新总列表
        // 更新 当前显示的条目
        val contentBean = it
        // Matches items by equality with the old article value and replaces each match. A copied
        // list is assigned so the state gets a new value; a null list stays null.
        viewModel.list.value = viewModel.list.value?.toMutableList()?.apply {
            forEachIndexed { index, contentBean ->
                if (contentBean == article.value) {
                    this[index] = it
                }
            }
        }
        // This runs after the list update because that matching compares against the old article
        // value.
        article.value = contentBean
        getGlobalArticleViewModel().likeState.value = Pair(article.value!!.detaisKeyID, article.value!!)
    }
}
