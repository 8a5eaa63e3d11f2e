/*
 * Renders one reply under an article comment and lets the user answer or report it. The reply sits
 * in remembered state, which goes to the view model's submitReply together with a bottom comment
 * box. Tapping the reply opens that box when logged in; otherwise it starts the login screen
 * through an activity-result launcher, whose successful result opens the box. Author tags come
 * from comparing user IDs with the article held by the view model. A notice appears for replies
 * with a particular review status.
 */
package com.lornera.app.v3.wemedia.article

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.ToastUtil
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DetailsCommentContentCommentReplies
import com.alrezo.tornado.utils.FengSettings
import kotlinx.coroutines.launch
import com.lornera.app.v3.report.ReportActivity

// One reply of a comment: author and reply labels, the reply text, a report action and a review notice.
@Composable
fun SingleRepliesItem(
    replies: DetailsCommentContentCommentReplies, modifier: Modifier = Modifier,
    model: ArticleDetailsViewModel = viewModel(),
) {
    // Captured once per composition and used both for the login intent and for the report handler.
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()

    // Remembered without keys, so if this item later recomposes with a different replies object it
    // keeps showing the first one.
    val state = remember {
        mutableStateOf(replies)
    }

    val commentState = rememberCommentBottomState()
    // Recomputed on every recomposition from the remembered reply's userName.
    val hint = "回复 ${state.value.userName} 的评论："

    // The box is placed in the composition on every pass; the click handler and the login result
    // only set commentState.show.
    ArticleCommentBottom(commentState, {
        // Runs in the composable's own scope, so the submission is cancelled if this item leaves
        // composition.
        scope.launch {
            model.submitReply(commentState, state)
        }
    }, hint = hint)

    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        // A cancelled login, or one that returned OK without a logged-in session, leaves the box
        // closed.
        if (it.resultCode != Activity.RESULT_OK || !FengSettings.isLogin())
            return@rememberLauncherForActivityResult
        // The extra's value is discarded, and getIntExtra falls back to 0, so this only stops when
        // the result carries no data intent at all.
        it.data?.getIntExtra("extra_type_int", 0) ?: return@rememberLauncherForActivityResult

        commentState.show = true
    }

    // Clipping comes before clickable so the press indication is drawn within the rounded corners.
    Column(modifier = modifier
        .clip(RoundedCornerShape(5.dp))
        .clickable(onClick = {
            if (state.value.comID == FengViewModel.userBean.userID) {
                // 自己的id不产生回复
                return@clickable
            }

            if (state.value.comValue == "评论成功，审核通过后将展示") {
                // 不能回复刚刚添加的评论
                return@clickable
            }

            if (FengSettings.isLogin()) {
                // Replying needs a login; otherwise a toast is shown and the login screen opens
                // through the launcher, whose result opens the box.
                commentState.show = true
            } else {
                ToastUtil.showToast("未登录，现在登录")
                launcher.launch(LoginV2Activity.newIntent(ctx, true, 0))
            }
        })
        .fillMaxWidth()
        .padding(horizontal = 5.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The four spans produce a label like "A(作者)回复B · 回复", with the names in blue, "回复" in
            // grey and the trailing part in black_v1.
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(colorResource(R.color.carbon_blue_800))) {
                        append(state.value.userName)

                        // The article must already be loaded in the model, because its value is
                        // force-unwrapped here and again for othersID.
                        if (state.value.comID == model.article.value!!.userID) {
                            // 文章拥有者名字添加标记
                            append("(作者)")
                        }
                    }

                    withStyle(style = SpanStyle(colorResource(R.color.grey))) {
                        append("回复")
                    }

                    withStyle(style = SpanStyle(colorResource(R.color.carbon_blue_800))) {
                        append(state.value.othersName)

                        if (state.value.othersID == model.article.value!!.userID) {
                            // 回复对象拥有者名字添加标记
                            append("(作者)")
                        }
                    }

                    withStyle(style = SpanStyle(colorResource(R.color.black_v1))) {
                        append(" · 回复")
                    }
                },
                fontSize = 11.sp,
            )

            // Reporting also requires a login, but unlike replying it only shows a toast and does
            // not open the login screen.
            Text(text = "举报",
                Modifier
                    .padding(start = 5.dp)
                    .clickableNoRipple {  //举报评论
                        val isLogin = FengSettings.isLogin()
                        if (isLogin) {
                            onReportClick(ctx, model, state)
                        } else {
                            ToastUtil.showToast("请登录")
                        }
                    }
                    .padding(horizontal = 6.dp, vertical = 3.dp),
                color = colorResource(R.color.black_v1),
                fontSize = 11.sp
            )

        }
        // Makes the reply text selectable for copying, while taps elsewhere in the column still
        // open the reply box.
        SelectionContainer() {
            Text(text = state.value.comValue,
                Modifier.padding(bottom = 3.dp)
                )
        }

        // The orange notice is shown only when valid equals 3; every other value adds nothing
        // below the text.
        if (state.value.valid == 3) {
            Text(
                text = "内容审核中，请稍后查看",
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .background(colorResource(R.color.carbon_orange_50), shape = RoundedCornerShape(5.dp))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                    color=colorResource(R.color.carbon_orange_400),
                    fontSize = 10.sp)
        }


    }
}
