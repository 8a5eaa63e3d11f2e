package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleReportActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

// ── Comment item ─────────────────────────────────────────────────────────────

internal fun readComment(commentState: MutableState<DetailsCommentContent>): DetailsCommentContent = commentState.value
private fun readIntState(intState: MutableIntState): Int = intState.intValue

private fun sendComment(
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    viewModel: ArticleDetailsViewModel,
    sheetState: CommentBottomState,
    commentState: MutableState<DetailsCommentContent>
) {
    // Runs in a coroutine so the caller is not blocked while the comment is submitted.
    coroutineScope.launch { viewModel.submitCommentReply(sheetState, commentState) }
}

private fun likeComment(
    loadingDialogState: LoadingState,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    viewModel: ArticleDetailsViewModel,
    commentState: MutableState<DetailsCommentContent>,
    likeCountState: MutableIntState,
    doLikeState: MutableIntState,
    type: Int
) {
    // The loading dialog is shown before the coroutine starts, so it is visible at once;
    // likeComment receives loadingDialogState and is expected to hide it.
    loadingDialogState.show = true
    coroutineScope.launch {
        viewModel.likeComment(type, loadingDialogState, commentState, doLikeState, likeCountState)
    }
}

private fun checkLoginThen(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    block: () -> Unit,
    commentState: MutableState<DetailsCommentContent>
) {
    // Logged-out users get a toast and the login screen, and block never runs. The review check
    // runs only after login here.
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 0))
    } else {
        // valid == 3: the comment is still under review
        if (readComment(commentState).valid == 3) {
            ToastUtil.showToast("内容审核中，请稍后")
            return
        }
        block()
    }
}

private fun openUserHome(context: Context, commentState: MutableState<DetailsCommentContent>) {
    // Opens the profile of the comment's author, given by userID.
    context.startActivity(XcUserHomeActivity.newIntent(context, readComment(commentState).userID))
}

private fun checkLoginThenWithId(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    block: (Int) -> Unit,
    commentState: MutableState<DetailsCommentContent>
) {
    // Checks review status before login, unlike checkLoginThen: a comment with valid == 3 is
    // refused even for a logged-out user, and no login screen opens.
    if (readComment(commentState).valid == 3) {
        ToastUtil.showToast("内容审核中，请稍后")
        return
    }
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        // Passes the comment's commentsKeyID into the login intent, where checkLoginThen passes 0,
        // so the result handler can tell which comment started the login.
        launcher.launch(LoginV2Activity.newIntent(context, true, readComment(commentState).commentsKeyID))
    } else {
        block(readComment(commentState).commentsKeyID)
    }
}

private fun reportComment(
    context: Context,
    viewModel: ArticleDetailsViewModel,
    commentState: MutableState<DetailsCommentContent>
) {
    if (readComment(commentState).valid == 3) {
        ToastUtil.showToast("内容审核中，请稍后")
        return
    }
    // Throws if viewModel.article has no value yet, because of the !! on it; only call this once
    // the article has loaded.
    context.startActivity(
        ArticleReportActivity.newIntent(
            context,
            viewModel.article.value!!,
            readComment(commentState).commentsKeyID
        )
    )
}
