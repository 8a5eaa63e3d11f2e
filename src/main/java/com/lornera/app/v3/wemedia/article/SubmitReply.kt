/*
 * Posts the bottom-bar text as a reply to an existing reply, passing both the parent comment key
 * and the reply key; on success the returned comment replaces its parent in comments.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.DetailsCommentContentCommentReplies
import com.alrezo.tornado.utils.ToastUtil

suspend fun ArticleDetailsViewModel.submitReply(commentBottomState: CommentBottomState, modelDelegate : MutableState<DetailsCommentContentCommentReplies>) {
    val replay = commentBottomState.textFieldValue.text
    val result = xcCommentReply(replay, selectedReplies(modelDelegate).commentsKeyID, selectedReplies(modelDelegate).commentReplyKeyID)
    if (result.exceptionOrNull() != null) {
        ToastUtil.showToast(result.exceptionOrNull()!!.message)
    }
    if (result.isSuccess) {
        ToastUtil.showToast("发送成功")
        // The field is cleared only on success, so text from a failed send stays for a retry;
        // modelDelegate is not updated here.
        commentBottomState.reset()
        comments.value = comments.value!!.toMutableList().also {
            it[comments.value!!.indexOfFirst { it.commentsKeyID == selectedReplies(modelDelegate).commentsKeyID }] = result.getOrThrow()
        }
    }

}
