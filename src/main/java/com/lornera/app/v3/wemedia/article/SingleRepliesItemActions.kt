/*
 * Holds the click logic for a single reply outside the composable, so the reply state, view model,
 * sheet state and launcher are passed in as parameters. Each action reads the reply through
 * selectedReplies, and a reply whose valid is 3 is refused first with a toast. onReportClick,
 * called from SingleRepliesItem, opens the report screen for that reply, while launchRepliesAction
 * and onRepliesClick cover submitting and opening the reply sheet.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.DetailsCommentContentCommentReplies
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleReportActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Helpers of the single reply item: they read the selected reply and handle the reply
// launch, login-gated show, and report click actions.
internal fun selectedReplies(repliesState: MutableState<DetailsCommentContentCommentReplies>): DetailsCommentContentCommentReplies {
    // Reads the state at call time, so each caller sees the reply as it is when the action runs,
    // not as it was when the click handler was built.
    return repliesState.value
}

private fun launchRepliesAction(scope: CoroutineScope, model: ArticleDetailsViewModel, bottomState: CommentBottomState, repliesState: MutableState<DetailsCommentContentCommentReplies>) {
    // submitReply is called from a coroutine, so it needs a scope tied to the screen.
    scope.launch {
        model.submitReply(bottomState, repliesState)
    }
}

/**
 * Opening the sheet is gated in three steps: the review check, then the login check, then setting
 * show.
 */
private fun onRepliesClick(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, bottomState: CommentBottomState, repliesState: MutableState<DetailsCommentContentCommentReplies>) {
    // A reply with valid == 3 is still under review, so it can't be replied to; the check runs
    // before the login gate so an unreviewed item never sends the user to log in.
    if (selectedReplies(repliesState).valid == 3) {
        ToastUtil.showToast("内容审核中，请稍后")
        return
    }
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        // The login screen is started through the result launcher rather than startActivity, so
        // the caller gets the result back; the reply sheet is not opened here.
        launcher.launch(
            LoginV2Activity.newIntent(
                context,
                true,
                0
            )
        )
    } else {
        // Only a logged-in user on a reviewed reply gets here; setting show opens the sheet bound
        // to bottomState.
        bottomState.show = true
    }
}

/**
 * Unlike onRepliesClick, this function does no login check of its own, so its callers gate it, as
 * SingleRepliesItem does. The intent carries the whole loaded article together with the two key
 * ids of the reply.
 */
internal fun onReportClick(context: Context, model: ArticleDetailsViewModel, repliesState: MutableState<DetailsCommentContentCommentReplies>) {
    if (selectedReplies(repliesState).valid == 3) {
        ToastUtil.showToast("内容审核中，请稍后")
        return
    }
    // The !! throws if the article has not loaded yet; the report names both the parent comment
    // and this reply.
    context.startActivity(
        ArticleReportActivity.newIntent(
            context,
            model.article.value!!,
            selectedReplies(repliesState).commentsKeyID,
            selectedReplies(repliesState).commentReplyKeyID
        )
    )
}
