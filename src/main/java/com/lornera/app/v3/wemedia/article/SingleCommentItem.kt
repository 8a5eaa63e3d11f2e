/*
 * Renders one article comment with its author, like counter, time, report link, review notice and
 * reply thread, and routes each tap through small helpers. Every helper receives the comment's
 * MutableState rather than a plain value, so it reads the current copy at call time. Each action
 * runs a review check (valid == 3) and a login check in a fixed order before doing anything. Likes
 * and replies go to ArticleDetailsViewModel in coroutines from the item's scope, which is handed
 * the states to update. Two activity-result launchers bring the user back from login, and only
 * loginAndReply acts on the result.
 */
package com.lornera.app.v3.wemedia.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.model.bean.DetailsCommentContentCommentReplies
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleReportActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch


// ── Comment item ─────────────────────────────────────────────────────────────

internal fun readComment(commentState: MutableState<DetailsCommentContent>): DetailsCommentContent = commentState.value
private fun readIntState(intState: MutableIntState): Int = intState.intValue

/**
 * The Job from launch is discarded, so the caller neither waits for the submit nor cancels it
 * itself.
 */
private fun sendComment(
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    viewModel: ArticleDetailsViewModel,
    sheetState: CommentBottomState,
    commentState: MutableState<DetailsCommentContent>
) {
    // Runs in a coroutine so the caller is not blocked while the comment is submitted.
    coroutineScope.launch { viewModel.submitCommentReply(sheetState, commentState) }
}

/**
 * Starts a like request and forwards type unchanged. The two int states reach the view model in
 * the opposite order to this function's parameters: doLikeState comes before likeCountState.
 */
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
    // The view model call runs inside the launched coroutine, so likeComment returns at once after
    // showing the dialog.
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
        // Passes 0 as the login intent's last argument, so this path never carries a comment id
        // into login.
        launcher.launch(LoginV2Activity.newIntent(context, true, 0))
    } else {
        // valid == 3: the comment is still under review
        if (readComment(commentState).valid == 3) {
            ToastUtil.showToast("内容审核中，请稍后")
            return
        }
        // Reached only when logged in and not under review. In SingleCommentItem the block opens
        // the reply sheet.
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
        // block receives the comment's commentsKeyID. SingleCommentItem passes it to reply, which
        // uses it as the like type.
        block(readComment(commentState).commentsKeyID)
    }
}

/**
 * Unlike the other actions, reporting has no login check; only the review state gates it.
 */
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

/**
 * Draws one comment with its like and reply counter, its report link and its reply thread; it
 * keeps a local copy of the comment so counts can change without a reload.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SingleCommentItem(content: DetailsCommentContent, model: ArticleDetailsViewModel = viewModel()) {
    val context = LocalContext.current
    // The scope belongs to this item's composition, so like and reply coroutines are cancelled if
    // the item leaves composition.
    val scope = rememberCoroutineScope()
    // Observed as state so the author mark below updates once the article LiveData emits.
    val article by model.article.observeAsState()
    // The remembered state is seeded once, so later values of content for the same item do not
    // replace it.
    val contentState = remember { mutableStateOf(content) }
    // Both counters are copied from the comment once. In this file they are changed only through
    // likeComment, so the counter text can change without a new content value.
    val goodStatus = remember { mutableIntStateOf(contentState.value.goodStatus) }
    val commentsNumber = remember { mutableIntStateOf(contentState.value.commentsNumber) }
    //评论回复
    val commentBottomState = rememberCommentBottomState()
    // The reply sheet is declared here but opens only when showCommentBottom sets
    // commentBottomState.show. Its hint names the comment's author.
    ArticleCommentBottom(
        commentBottomState = commentBottomState,
        onSend = {
            // The reply targets this comment; on success the comment in the list is replaced.
            sendComment(scope, model, commentBottomState, contentState)
        },
        hint = "回复 ${contentState.value.userName} 的评论："
    )
    val loadingDialogState = rememberLoadingState()
    // The dialog follows loadingDialogState, which likeComment turns on before each request.
    DefaultLoadingDialog(loadingDialogState)
    // Likes this comment (the argument is its commentsKeyID); the counters are updated locally
    // instead of reloading.
    val reply = { it: Int ->
        likeComment(loadingDialogState, scope, model, contentState, commentsNumber, goodStatus, it)
    }
    /**
     * 登录回调
     */
    val loginAndReply = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // After a successful login, the type passed back in the result picks the action; 0 or
            // a missing extra does nothing.
            it.data?.getIntExtra("extra_type_int", 0)?.let { replyType -> if (replyType > 0) reply(replyType) }
        }
    }
    // Only sets the flag; checkLoginThen decides whether it runs.
    val showCommentBottom = { commentBottomState.show = true }
    // Serves the row tap through checkLoginThen, while loginAndReply serves the like counter
    // through checkLoginThenWithId.
    val loginLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // The value read here is not used, so a login from this launcher does not itself open
            // the reply sheet.
            it.data?.getIntExtra("extra_type_int", 0)
        }
    }
    // A tap anywhere on the row tries to open the reply sheet, except on the avatar, the name and
    // the counter, which have their own clicks. The 10dp padding lies inside the click area.
    Row(
        modifier = Modifier
            .clickable { checkLoginThen(loginLauncher, context, showCommentBottom, contentState) }
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clip comes before clickable, so both the avatar and its touch ripple are round. The
        // border is drawn on the 40dp circle after sizing.
        AsyncImage(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .clip(CircleShape)
                .clickable { openUserHome(context, contentState) }
                .size(40.dp)
                .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape),
            model = contentState.value.userImage
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Adds the author mark when the comment's userID equals the article's, e.g. userID
                // 7 on both gives the name followed by "(作者)". The article!! read requires the
                // article to have loaded by the time this renders.
                Text(
                    text = "${contentState.value.userName}${
                        if (contentState.value.userID == article!!.userID) {
                            "(作者)"
                        } else {
                            ""
                        }
                    }",
                    modifier = Modifier.clickableNoRipple { openUserHome(context, contentState) },
                    color = colorResource(id = R.color.black_v1),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Pushes the counter to the end of the row and leaves the name at the start.
                Spacer(modifier = Modifier.weight(1f))
                // With goodStatus 1 and a count of 12, this shows the green icon and then "12";
                // with goodStatus 0 and a count of 0, it shows only the plain icon. Taps go
                // through checkLoginThenWithId, so a like must pass the review check and then the
                // login check.
                Text(
                    text = buildAnnotatedString {
                        // Any value above zero shows the marked icon in green; 0 or less shows the
                        // plain icon.
                        if (goodStatus.intValue > 0) {
                            withStyle(SpanStyle(color = colorResource(R.color.green_v5))) {
                                append("\uE645 ")
                            }
                        } else {
                            append("\uE64B ")
                        }
                        // A count of zero is left out, so only the icon shows.
                        if (commentsNumber.intValue > 0) {
                            append(commentsNumber.intValue.toString())
                        }
                    }, modifier = Modifier.clickableNoRipple {
                        checkLoginThenWithId(loginAndReply, context, { id -> reply(id) }, contentState)
                    }, color = colorResource(id = R.color.grey), fontFamily = FontFamily(getFontIconfont(context)),
                    maxLines = 1
                )
            }
            // Second line: the time and reply label, with the report link right after them.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For example, "10:20:30" is shown as "10:20", followed by the " · 回复" span in a
                // darker colour.
                Text(
                    text = buildAnnotatedString {
                        // Drops the part after the last colon; a time with no colon is kept as it
                        // is.
                        append(contentState.value.commentsTime.substringBeforeLast(":"))
                        withStyle(
                            SpanStyle(
                                color = colorResource(id = R.color.black_v1)
                            )
                        ) {
                            append(" · 回复")
                        }
                    },
                    color = colorResource(id = R.color.grey_v4),
                    fontSize = 11.sp
                )
                // Padding both before and after the click modifier gives a 5dp gap outside the
                // link and a larger tap area inside it.
                Text(
                    text = "举报",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .clickableNoRipple {
                            reportComment(context, model, contentState)
                        }
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = colorResource(id = R.color.black_v1),
                    fontSize = 11.sp,
                )
            }
            // Lets the user long-press to select and copy the comment text.
            SelectionContainer(modifier = Modifier.padding(top = 5.dp)) {
                Text(contentState.value.commentsValue)
            }

            // 3 marks a comment that is still under review; the notice is shown under its text.
            if (contentState.value.valid == 3) {
                // Shown beneath the text as an orange rounded badge.
                Text(
                    text = "内容审核中，请稍后查看",
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.carbon_orange_50),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    color = colorResource(id = R.color.carbon_orange_400),
                    fontSize = 10.sp
                )
            }
            //回复列表
            if (!contentState.value.commentReplies.isNullOrEmpty()) {
                // Replies sit on a grey rounded panel with 5dp of start padding, which leaves a
                // 5dp grey edge on the start side of the replies.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .background(
                            color = colorResource(id = R.color.carbon_grey_200),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(start = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // lastIndex is taken from the same list, and it is at least 0 here because the
                    // branch above excludes empty lists.
                    contentState.value.commentReplies?.let { list ->
                        val lastIndex = contentState.value.commentReplies!!.size - 1
                        // key ties each reply's composition to its commentReplyKeyID, so
                        // reordering or inserting replies keeps each item's state with its own
                        // reply.
                        list.forEachIndexed { index, commentReply ->
                            key(commentReply.commentReplyKeyID) {
                                val isTopReply = index == 0
                                val lastReply = index == lastIndex
                                // With three replies, index 0 gets rounded top corners, index 2
                                // gets rounded bottom corners and index 1 gets none. A single
                                // reply is rounded on all four corners.
                                val topRadius = if (isTopReply) 5.dp else 0.dp
                                val bottomRadius = if (lastReply) 5.dp else 0.dp
                                // Each reply gets a background from transparency_white_80, shaped
                                // by those corners.
                                SingleRepliesItem(replies = commentReply, modifier = Modifier.background(
                                    color = colorResource(id = R.color.transparency_white_80),
                                    shape = RoundedCornerShape(
                                        topStart = topRadius,
                                        topEnd = topRadius,
                                        bottomEnd = bottomRadius,
                                        bottomStart = bottomRadius
                                    )
                                ))
                            }
                        }
                    }
                }
            }
        }
    }
}

