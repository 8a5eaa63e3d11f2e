/*
 * Posts the bottom-bar text as a reply to a comment; on success the returned comment replaces the
 * old one in comments and in the caller's delegate.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.utils.ToastUtil

suspend fun ArticleDetailsViewModel.submitCommentReply(commentBottomState: CommentBottomState, commentDelegate: MutableState<DetailsCommentContent>) {
    val replay = commentBottomState.textFieldValue.text
    val result = xcCommentReply(replay, readComment(commentDelegate).commentsKeyID)
    if (result.exceptionOrNull() != null) {
        ToastUtil.showToast(result.exceptionOrNull()!!.message)
    }
    if (result.isSuccess) {
        ToastUtil.showToast("发送成功")
        commentBottomState.reset()
        // The list is copied and reassigned; comments must hold this commentsKeyID, else
        // indexOfFirst yields -1 and the set throws.
        comments.value = comments.value!!.toMutableList().also {
            it[comments.value!!.indexOfFirst { it.commentsKeyID == readComment(commentDelegate).commentsKeyID }] = result.getOrThrow()
        }
        commentDelegate.value = result.getOrThrow()
    }


}
