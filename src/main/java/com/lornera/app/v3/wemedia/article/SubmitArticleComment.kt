package com.lornera.app.v3.wemedia.article

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.utils.ToastUtil

/**
 * Sends the typed comment; hides the loading indicator on both outcomes, and only on success
 * clears the input and prepends the returned comment.
 */
suspend fun submitArticleComment(
    viewModel: ArticleDetailsViewModel,
    commentBottomState: CommentBottomState,
    loadingState: LoadingState
) {
    val content = commentBottomState.textFieldValue.text
    viewModel.xcComment(content).also { result ->
        result.exceptionOrNull()?.also {
            ToastUtil.showToast(it.message)
            loadingState.show = false
        }
        if (result.isSuccess) {
            val comment = result.getOrNull() as DetailsCommentContent

            loadingState.show = false
            ToastUtil.showToast("发送成功")

            commentBottomState.reset()
            // The new comment goes on top of the list; a list not loaded yet (its section not shown) loads it with the rest
            viewModel.comments.value = viewModel.comments.value?.let { listOf(comment) + it }
        }
    }
}
