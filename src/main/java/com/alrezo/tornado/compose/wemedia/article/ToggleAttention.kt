/*
 * Requests a follow toggle for the author's userID through the view model, then handles the
 * Result: a failure shows its message and hides loading, while a success stores the returned
 * status and announces it.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

// Follows or unfollows the article's author and shares the new state through the global article view model.
suspend fun ToggleAttention(viewModel: ArticleDetailsViewModel, modelState: State<EinsteinContentListModel.ContentBean?>, loadingState: LoadingState) {
    // The !! throws if modelState holds no bean, so callers must invoke this only after the
    // content has loaded.
    val segment: Int = modelState.value!!.userID
    val blockItem = viewModel.xcAttention(segment)
    blockItem.exceptionOrNull()?.let { t ->
        ToastUtil.showToast(t.message)
        loadingState.isShow = false
    }
    if (blockItem.isSuccess) {
        val res = blockItem.getOrThrow()
        loadingState.isShow = false
        val segment: EinsteinContentListModel.ContentBean = modelState.value!!
        // Changes the shared bean in place, so any holder of the same object sees the new status.
        segment.fansStats = res
        globalArticleViewModel.fansState.value = Pair(modelState.value!!.userID, res)
        // A status of zero selects the unfollow toast; any other value selects the follow toast.
        if (res == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }
    }
}
