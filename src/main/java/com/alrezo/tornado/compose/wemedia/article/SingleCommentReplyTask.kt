/*
 * Posts the typed text as a reply to the comment held in modelState. On success it clears the
 * input and puts the updated comment from the server in its place.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.utils.ToastUtil

internal class SingleCommentReplyTask(
    private val viewModel: ArticleDetailsViewModel,
    private val commentBottomState: CommentBottomState,
    private val modelState: MutableState<DetailsCommentContent>
) {

    suspend fun run() {
        val result = viewModel.xcCommentReply(
            commentContent = commentBottomState.textFieldValue.text,
            commentKeyID = modelState.value.commentsKeyID
        )
        result.onFailure { ToastUtil.showToast(it.message) }
        result.onSuccess {
            ToastUtil.showToast("发送成功")
            commentBottomState.reset()
            // The list is copied and reassigned so observers see a new value; if no entry matches,
            // index is -1 and set throws.
            viewModel.comments.value = viewModel.comments.value!!.toMutableList().apply {
                val index = indexOfFirst { comment ->
                    comment.commentsKeyID == modelState.value.commentsKeyID
                }
                set(index, it)
            }

            // Replaced only after the lookup, which needs the old comment's key.
            modelState.value = it
        }
    }
}
