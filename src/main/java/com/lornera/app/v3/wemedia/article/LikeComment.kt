/*
 * Sends a like for one comment through xcCommentsLike and writes the returned status back into
 * both the comment bean and the Compose int states the caller passes in.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.utils.ToastUtil

suspend fun ArticleDetailsViewModel.likeComment(
        commentsKeyID: Int,
        loadingState: LoadingState,
        commentDelegate: MutableState<DetailsCommentContent>,
        goodStatusDelegate: MutableIntState,
        commentsNumberDelegate: MutableIntState,
) {
    val result = xcCommentsLike(commentsKeyID)
    if (result.exceptionOrNull() != null) {
        ToastUtil.showToast(result.exceptionOrNull()!!.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        val status = result.getOrThrow()
        loadingState.show = false
        // Status 0 stores a goodStatus of 1 and leaves the count alone; any other status is stored
        // as is and adds one to the count, e.g. status 2 with 5 comments gives goodStatus 2 and
        // commentsNumber 6.
        if (status == 0) {
            ToastUtil.showToast("已点赞")
            readComment(commentDelegate).goodStatus = 1
            goodStatusDelegate.intValue = 1
        } else {
            readComment(commentDelegate).goodStatus = status
            goodStatusDelegate.intValue = status
            readComment(commentDelegate).commentsNumber += 1
            commentsNumberDelegate.intValue = readComment(commentDelegate).commentsNumber
        }
    }
}
