/*
 * Draws the article screen's bottom bar (collect, like and share buttons) and its comment floating
 * action button. Both appear only when the content bean's valid field is above zero. Every button
 * runs through a login check first: a guest sees a toast and is sent to LoginV2Activity through
 * the shared result launcher, and only a logged-in user triggers the caller's callback or opens
 * the comment state. Each label is an AnnotatedString made of an icon-font glyph, styled by the
 * current state, followed by plain text.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont

// ── Bottom Bar ──────────────────────────────────────────────────────
@Composable
internal fun ArticleBottomBar(
    beanState: State<ContentBean?>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onCollect: () -> Unit,
    onLike: () -> Unit,
    onShare: () -> Unit,
    collectState: State<Int?>,
    likeState: State<Int>,
    likeCountState: State<Int>,
) {
    // Reading through the delegate recomposes the bar whenever beanState changes; a null bean
    // counts as valid 0, so the bar is hidden.
    val bean by beanState
    if ((bean?.valid ?: 0) > 0) {
        BottomAppBar(
            windowInsets = WindowInsets.navigationBars,
            backgroundColor = Color.White,
            cutoutShape = CircleShape
        ) {
            // The State objects are passed on unread, so the values are read inside the label
            // composables rather than here.
            ArticleBottomBarActions(launcher, context, onCollect, onLike, onShare, collectState, likeState, likeCountState)
        }
    }
}

/**
 * Lays out three TextButtons in the order collect, like, share. Each onClick lambda is remembered
 * with its launcher, context and callback as keys, so a new lambda is built only when one of those
 * changes.
 */
@Composable
private fun ArticleBottomBarActions(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onCollect: () -> Unit,
    onLike: () -> Unit,
    onShare: () -> Unit,
    collectState: State<Int?>,
    likeState: State<Int>,
    likeCountState: State<Int>,
) {
    // Collect
    TextButton(
        onClick = remember(launcher, context, onCollect) { { loginForCollect(launcher, context, onCollect) } },
        modifier = Modifier.width(81.dp)
    ) {
        CollectLabel(context, collectState)
    }

    // Like
    TextButton(
        onClick = remember(launcher, context, onLike) { { loginForLike(launcher, context, onLike) } },
        contentPadding = PaddingValues(horizontal = 20.dp),
    ) {
        LikeLabel(context, likeState, likeCountState)
    }

    // Share
    TextButton(
        onClick = remember(launcher, context, onShare) { { loginForShare(launcher, context, onShare) } },
        contentPadding = PaddingValues(horizontal = 20.dp),
    ) {
        ShareLabel(context)
    }
}

/**
 * Counts as collected only when the status is exactly 1; null, 0 or 2 all give the grey unselected
 * glyph and text.
 */
@Composable
private fun CollectLabel(context: Context, state: State<Int?>) {
    val collectStatus by state
    val builder = AnnotatedString.Builder()
    // The 14sp span applies only to the glyph and overrides the Text's 12sp; the appended text
    // keeps the Text's grey colour and size.
    builder.withStyle(SpanStyle(color = colorResource(if (collectStatus == null || collectStatus != 1) R.color.grey_v3 else R.color.green_v5), fontSize = 14.sp)) {
        append(if (collectStatus == null || collectStatus != 1) "\ue657 " else "\ue666 ")
    }
    builder.append(if (collectStatus == null || collectStatus != 1) "收藏" else "已收藏")
    // The icon-font family from getFontIconfont is what makes the private-use glyph codes render
    // as icons.
    Text(text = builder.toAnnotatedString(), color = colorResource(R.color.grey_v3), fontSize = 12.sp, fontFamily = FontFamily(getFontIconfont(context)))
}

@Composable
private fun ShareLabel(context: Context) {
    // Share has no state, so its glyph is always grey.
    val builder = AnnotatedString.Builder()
    builder.withStyle(SpanStyle(color = colorResource(R.color.grey_v3), fontSize = 14.sp)) { append("\ue655 ") }
    builder.append("分享")
    Text(text = builder.toAnnotatedString(), color = colorResource(R.color.grey_v3), fontSize = 12.sp, fontFamily = FontFamily(getFontIconfont(context)))
}

/**
 * Liked means likeBean above zero, so any positive value turns the glyph green. The count is shown
 * in every case, for example 0 or 12.
 */
@Composable
private fun LikeLabel(context: Context, likeState: State<Int>, likeCountState: State<Int>) {
    val likeBean by likeState
    val likeCount by likeCountState
    val builder = AnnotatedString.Builder()
    builder.withStyle(SpanStyle(color = colorResource(if (likeBean > 0) R.color.green_v5 else R.color.grey_v3), fontSize = 14.sp)) {
        append(if (likeBean > 0) "\ue645 " else "\ue64b ")
    }
    // likeCount is written as-is, so a negative count would show a minus sign.
    builder.append("赞 " + likeCount.toString())
    Text(text = builder.toAnnotatedString(), color = colorResource(R.color.grey_v3), fontSize = 12.sp, fontFamily = FontFamily(getFontIconfont(context)))
}

/**
 * When the user is not logged in, onCollect does not run at all; the tap only starts login. The
 * third newIntent argument differs per action: 1 here, 2 for like, 3 for share and 0 for comment.
 */
private fun loginForCollect(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, onCollect: () -> Unit) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 1))
    } else onCollect()
}
/**
 * Same gate as collect, with 3 as the third login argument.
 */
private fun loginForShare(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, onShare: () -> Unit) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 3))
    } else onShare()
}
/**
 * Same gate as collect, with 2 as the third login argument.
 */
private fun loginForLike(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, onLike: () -> Unit) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 2))
    } else onLike()
}
/**
 * Uses the same valid-above-zero rule as ArticleBottomBar, so the button and the bar are shown or
 * hidden together.
 */
@Composable
internal fun CommentFab(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, commentState: CommentBottomState, beanState: State<ContentBean?>) {
    val bean by beanState
    if ((bean?.valid ?: 0) > 0) {
        // The click lambda is remembered with commentState as a key, so a new CommentBottomState
        // instance gets a fresh lambda.
        FloatingActionButton(
            onClick = remember(launcher, context, commentState) { { loginForComment(launcher, context, commentState) } },
            backgroundColor = colorResource(R.color.orange)
        ) {
            Icon(painter = painterResource(R.drawable.ic_comment), tint = Color.White, modifier = Modifier.size(18.dp), contentDescription = "comment")
        }
    }
}
/**
 * Unlike the other gates, the logged-in path calls no callback. It only sets commentState.show,
 * and whatever reads that flag decides what opens.
 */
private fun loginForComment(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, commentState: CommentBottomState) {
    if (!FengSettings.isLogin()) {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, 0))
    } else {
        commentState.show = true
    }
}
