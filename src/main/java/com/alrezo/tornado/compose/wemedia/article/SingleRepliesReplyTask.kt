/*
 * Posts the typed text as a reply to an existing reply, sending both the parent comment key and
 * the reply key.
 */
package com.alrezo.tornado.compose.wemedia.article

import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.model.bean.DetailsCommentContentCommentReplies
import com.alrezo.tornado.utils.ToastUtil

internal class SingleRepliesReplyTask(
    private val viewModel: ArticleDetailsViewModel,
    private val commentBottomState: CommentBottomState,
    private val replies: DetailsCommentContentCommentReplies
) {

    suspend fun run() {
        val result = viewModel.xcCommentReply(
            commentContent = commentBottomState.textFieldValue.text,
            commentKeyID = replies.commentsKeyID,
            commentReplyKeyID = replies.commentReplyKeyID
        )
        result.onFailure { ToastUtil.showToast(it.message) }
        result.onSuccess {
            ToastUtil.showToast("发送成功")
            commentBottomState.reset()
            // The returned parent comment replaces the list entry with the same commentsKeyID; if
            // none matches, index is -1 and set throws. Inside indexOfFirst, it is the list
            // element, while set receives the result.
            viewModel.comments.value = viewModel.comments.value!!.toMutableList().apply {
                val index = indexOfFirst { it.commentsKeyID == replies.commentsKeyID }
                set(index, it)
            }
        }
    }
}
