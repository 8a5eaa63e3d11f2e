/*
 * Builds the reward panel under an article: a quoted thank-you line, a button that either rewards
 * the author or prompts the author to share, and a grid of avatars of people who liked the
 * article. ownArticleState decides the button's label, and rewardDialogState opens a dialog whose
 * confirmed amount goes through onReward to startReward. After a login, the activity launcher's
 * result recomputes the author flag and then either shows a toast or opens the dialog. Everything
 * reads the article from the view model's LiveData, and several places assume it is already
 * loaded.
 */
package com.lornera.app.v3.wemedia.article

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.ui.theme.RippleRedM2
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont

/**
 * onShare is only forwarded to handleRewardClick and is never called directly here.
 */
@Composable
@Suppress("FunctionName")
internal fun RewardHeSheIt(
    modifier: Modifier = Modifier,
    onShare: () -> Unit,
    viewModel: ArticleDetailsViewModel = viewModel()
) {
    // Passed to the icon font loader and to both startReward and handleRewardClick.
    val context = LocalContext.current
    // Handed to startReward, so the reward request is tied to this composition's lifetime.
    val scope = rememberCoroutineScope()
    // Observed so the thank-you text, like count and avatars recompose when the article is
    // reloaded.
    val article = viewModel.article.observeAsState()

    // 当前用户是否为作者
    val ownArticleState = remember {
        // Computed once when first composed and not recomputed when the article changes; the !!
        // assumes the article is already loaded before this composable is shown, and it throws if
        // that value is null.
        mutableStateOf(FengViewModel.userBean.userID == article.value!!.userID)
    }
    // True while the reward dialog is open; startReward sets it back to false once an amount is
    // confirmed.
    val rewardDialogState = remember {
        mutableStateOf(false)
    }
    val loadingDialogState = rememberLoadingState()
    // startReward raises this while the reward request runs.
    DefaultLoadingDialog(loadingDialogState)

    // 点击确认按钮会跑过来这里
    val onReward = remember(loadingDialogState, scope, viewModel, context) {
        { reward: Double ->
            startReward(
                loadingDialogState,
                scope,
                rewardDialogState,
                viewModel,
                context,
                reward
            )
            Unit
        }
    }
    /**
     * 赞赏弹窗
     */
    if (rewardDialogState.value) {
        // The dismiss lambda is remembered only while the dialog is shown; it just clears the
        // flag, so a dismissed dialog drops out of composition on the next recomposition.
        val dismiss = remember {
            {
                // Only the flag changes here. The amount field is remembered inside the dialog
                // content and leaves composition with it, so the field starts empty the next time
                // the dialog opens.
                rewardDialogState.value = false
                Unit
            }
        }
        // Tapping outside does not close the dialog, so a half-entered amount is not lost; the
        // back press still goes through dismiss.
        Dialog(onDismissRequest = dismiss, properties = DialogProperties(dismissOnClickOutside = false)) {
            // afterPay hands back an Any?, so the value is cast to Number first. An Int 5 becomes
            // 5.0, while a null or non-numeric value throws here.
            rewardHeSheIt(context, { onReward((it as Number).toDouble()) }, rewardDialogState)
        }
    }

    // The result callback is rebuilt only when the article state object changes, so it reads the
    // current article through article.value at the moment the result arrives.
    val activityLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(article) {
            { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
                    // Only reacts to an OK result while logged in; a cancelled or failed login, or
                    // a result with no data intent, leaves both the author flag and the dialog
                    // unchanged.
                    result.data?.also {
                        // The returned extra is read but its value is discarded, so the branch
                        // below does not depend on it.
                        it.getIntExtra("extra_type_int", 0)
                        // 是不是你发的
                        ownArticleState.value = FengViewModel.userBean.userID == article.value!!.userID
                        // The flag is recomputed from the newly logged-in user, so it can differ
                        // from the value first remembered.
                        if (ownArticleState.value) {
                            // A user who turns out to be the author is never shown the reward
                            // dialog; they only get this toast.
                            ToastUtil.showToast("您不能赞赏自己")
                        } else {
                            // Opens the reward dialog for a logged-in user who is not the author.
                            rewardDialogState.value = true
                        }
                    }
                }
            }
        })

    // The outer padding gives the margin outside the clipped tinted background, and the inner
    // padding is the spacing inside it.
    Column(modifier = modifier
        .padding(10.dp)
        .clip(RoundedCornerShape(5.dp))
        .background(colorResource(id = R.color.carbon_red_50).copy(alpha = .5f))
        .padding(10.dp)
        .fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The opening and closing quotes sit at the top and bottom of this row, framing text of
        // any line count.
        Row(verticalAlignment = Alignment.Top, modifier = Modifier.padding(vertical = 10.dp)) {
            // The fixed 26dp height keeps the 32sp quote marks from setting the row height.
            Text("“", modifier = Modifier
                .align(Alignment.Top)
                .height(26.dp), color = colorResource(id = R.color.carbon_grey_300), fontSize = 32.sp, fontWeight = FontWeight.Bold)
            // weight(1f, false) lets long thank-you text shrink to fit between the two quote marks
            // without stretching short text across the row.
            Text(article.value?.thankStatement ?: "感谢您的欣赏", modifier = Modifier.weight(1f, false), fontSize = 14.sp, lineHeight = 20.sp)
            Text("”", modifier = Modifier
                .align(Alignment.Bottom)
                .height(26.dp), color = colorResource(id = R.color.carbon_grey_300), fontSize = 32.sp, fontWeight = FontWeight.Bold)
        }
        // The red ripple applies only to the reward button inside this provider.
        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM2) {
            // clip comes before clickable, so the red ripple stays inside the rounded 5dp shape.
            // border follows and is drawn outside the label padding.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .padding(bottom = 10.dp)
                .clip(RoundedCornerShape(5.dp))
                .clickable(interactionSource = remember {
                    // A remembered interaction source keeps press state stable across
                    // recompositions.
                    MutableInteractionSource()
                }, indication = ripple(), onClick = remember(activityLauncher, context, onShare) {
                    {
                        // Receives the same author flag and dialog state that the login result
                        // above writes.
                        handleRewardClick(
                            activityLauncher,
                            context,
                            onShare,
                            ownArticleState,
                            rewardDialogState
                        )
                    }
                })
                .border(1.dp, colorResource(id = R.color.red).copy(alpha = 0.3f), RoundedCornerShape(5.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)) {
                // A red glyph from the app's icon font, drawn beside the label.
                Text("\ue692", modifier = Modifier.padding(end = 10.dp), color = colorResource(id = R.color.red), fontSize = 20.sp, fontFamily = FontFamily(
                    getFontIconfont(context)
                ))
                // The author sees a share prompt and everyone else sees a like prompt; this label
                // follows the flag, which is refreshed after each login result.
                Text(if (ownArticleState.value) "分享赚赏金" else "喜欢作者", color = colorResource(id = R.color.red), fontFamily = FontFamily(getFontIconfont(context)))
            }
        }

        // The list of likers is hidden entirely when pointLikes is null or empty, and the !! here
        // also assumes the article is loaded.
        if (!article.value!!.pointLikes.isNullOrEmpty()) {
            // Falls back to 0 when rewardCount is null, even though pointLikes is non-empty.
            Text(
                "${article.value?.rewardCount ?: 0} 人喜欢",
                modifier = Modifier.padding(vertical = 10.dp),
                color = colorResource(id = R.color.grey_v3),
                fontSize = 12.sp
            )
            // Holds at most eight 30dp cells per row with 5dp gaps, so a longer list wraps onto
            // further rows.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                maxItemsInEachRow = 8,
                modifier = Modifier.padding(bottom = 10.dp)) {
                // Entries are drawn in list order, and a keyID of -1 marks the overflow
                // placeholder instead of a user.
                article.value!!.pointLikes?.forEach { like ->
                    // 键值为 -1 的是“更多”占位
                    if (like.pointlikeKeyID == -1) {
                        // Uses the same 30dp square footprint as an avatar, so the placeholder
                        // lines up in the grid.
                        Text("...", modifier = Modifier
                            .size(30.dp)
                            .aspectRatio(1f), color = colorResource(id = R.color.grey_v1), fontSize = 24.sp, fontFamily = FontFamily(
                            Font(R.font.rubik)
                        ), textAlign = TextAlign.Center)
                    } else {
                        // clip comes before border and background, so the avatar's corners and its
                        // border share the same 2dp rounding.
                        AsyncImage(model = like.userImage, contentScale = ContentScale.Crop, modifier = Modifier
                            .clip(RoundedCornerShape(2.dp))
                            .border(1.dp, color = colorResource(id = R.color.grey_v2), shape = RoundedCornerShape(2.dp))
                            .background(Color.White)
                            .size(30.dp)
                            .aspectRatio(1f))
                    }
                }
            }
        }
    }

}
