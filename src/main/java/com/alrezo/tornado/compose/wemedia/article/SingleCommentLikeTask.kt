/*
 * Sends a like for one comment through the view model and writes the server's integer answer back
 * into Compose state. The loading indicator is hidden on both outcomes, and a failure only shows
 * the error message as a toast.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.utils.ToastUtil

internal class SingleCommentLikeTask(
    private val viewModel: ArticleDetailsViewModel,
    private val keyId: Int,
    private val loadingState: LoadingState,
    private val modelState: MutableState<DetailsCommentContent>,
    private val goodStatusState: MutableIntState,
    private val commentsNumberState: MutableIntState
) {

    suspend fun run() {
        val result = viewModel.xcCommentsLike(keyId = keyId)
        result.onFailure {
            ToastUtil.showToast(it.message)
            loadingState.isShow = false
        }
        result.onSuccess {
            loadingState.isShow = false
            val retCode = it as Int
            when (retCode) {
                0 -> {
                    ToastUtil.showToast("已点赞")
                    // Changing a field inside modelState.value does not notify Compose, so each
                    // change is also written to its own int state.
                    modelState.value.goodStatus = 1
                    goodStatusState.intValue = 1
                }

                else -> {
                    // A non-zero code becomes the status itself and also raises the count, e.g.
                    // code 2 with count 5 gives status 2 and count 6.
                    modelState.value.goodStatus = retCode
                    goodStatusState.intValue = retCode
                    modelState.value.commentsNumber += 1
                    commentsNumberState.intValue = modelState.value.commentsNumber
                }
            }
        }
    }
}
