/*
 * Draws the column of round action buttons that floats over the article media viewer, and puts a
 * login check in front of most taps. The avatar, add badge, like, reward and share buttons each
 * hold a click lambda, remembered against its inputs, that calls a private handler. The avatar
 * opens the author page directly. The other buttons go through loginThen, which runs the callback
 * at once or launches the login screen through the caller's result launcher with an action code.
 * The caller's result callback later replays the action from that code. The composable only reads
 * the shared content bean State; all changes happen through the callbacks and the two MutableState
 * flags handed to onRewardClick.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.fontIconfont

// Right-hand action column of the article screen: author avatar with add button,
// like button with counter, reward button and share button.
@Composable
internal fun AnimatedVisibilityScope.ArticleVideoImageActions(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onShare: () -> Unit,
    state: State<EinsteinContentListModel.ContentBean?>,
    onAdd: () -> Unit,
    selectedIndex: MutableIntState,
    onLike: () -> Unit,
    showClickTips: MutableState<Boolean>,
    showLongClickTips: MutableState<Boolean>,
) {
    // The outer column fills the width only so the inner column can be aligned to its end. The
    // bottom padding of 40.dp adds to the navigation bar inset.
    Column(
        modifier = Modifier
            .padding(
                bottom = 40.dp,
            )
            .fillMaxWidth()
            .navigationBarsPadding()
    ) {

        // The inner column is pushed to the end edge with 15.dp between items.
        // navigationBarsPadding is applied here as well as on the outer column, so the system bar
        // inset adds to the bottom offset twice.
        Column(
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    end = 10.dp,
                    bottom = 20.dp,
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The avatar and add badge share one Box with centred content. The 56.dp avatar sets
            // the Box size, so the badge, aligned BottomCenter, is placed against the avatar
            // rather than the column. Tapping the avatar goes straight to the author page with no
            // login check. Tapping the badge goes through the login gate with follow code 0.
            Box(
                modifier = Modifier.padding(bottom = 10.dp),
                contentAlignment = Alignment.Center,
            ) {

                // state.value is asserted non-null here and again for the like counter, so the
                // whole column must only be shown once the content bean exists. The click lambda
                // is remembered against context and state, so the same instance is kept across
                // recompositions until either changes.
                AsyncImage(
                    model = state.value!!.userImage,
                    modifier = Modifier
                        .size(56.dp)
                        .shadow(
                            elevation = 5.dp,
                            shape = CircleShape,
                            clip = true,
                        )
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.grey_v2),
                            shape = CircleShape,
                        )
                        .background(
                            color = colorResource(R.color.white),
                            shape = CircleShape,
                        )
                        .clickable(onClick = remember(context, state) {
                            { onAvatarClick(context, state) }
                        })
                )

                // The add badge appears only for selectedIndex 0 or 2; any other index leaves the
                // avatar without it.
                if (selectedIndex.intValue == 0 || selectedIndex.intValue == 2) {
                    // Size 26.dp with offset 13.dp moves the badge down by half its height, so its
                    // centre sits on the avatar's bottom edge. The Box's bottom padding of 10.dp
                    // leaves room for the part that hangs below.
                    Icon(
                        painter = painterResource(R.drawable.ic_baseline_add_circle_24),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(26.dp)
                            .offset(y = 13.dp)
                            .shadow(
                                elevation = 1.dp,
                                shape = CircleShape,
                                clip = true,
                            )
                            .background(
                                color = colorResource(R.color.white),
                                shape = CircleShape,
                            )
                            .clickable(onClick = remember(launcher, context, onAdd) {
                                { onAddClick(launcher, context, onAdd) }
                            }),
                        tint = colorResource(R.color.green_v5),
                    )
                }

            }

            // The like button and its counter bubble are stacked in a plain Box, which takes the
            // size of its largest child, the 48.dp button. The bubble is aligned TopEnd over it
            // and shifted upward, so it can reach past the Box bounds without enlarging the column
            // slot. A tap runs onLike only when logged in; otherwise the login screen is launched
            // with code 2, and the like is replayed from its result.
            Box {

                // Each round button is 48.dp. shadow runs before background, so the circle is
                // clipped and the white fill stays inside the shadowed shape.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .shadow(
                            elevation = 5.dp,
                            shape = CircleShape,
                            clip = true,
                        )
                        .background(
                            color = colorResource(R.color.white),
                            shape = CircleShape,
                        )
                        .clickable(
                            onClick = remember(launcher, context, onLike) {
                                { onLikeClick(launcher, context, onLike) }
                            }
                        ),
                    contentAlignment = Alignment.Center,
                ) {

                    // Picks one of two icon-font glyphs by goodStatus: any value above zero shows
                    // the first, zero or below the second. The !! throws if the bean or its
                    // goodStatus is null, so callers must supply a loaded bean before this
                    // composes.
                    Text(
                        text = state.value?.goodStatus!!.let { status ->
                            if (status > 0) "\ue645" else "\ue64b"
                        },
                        fontFamily = FontFamily(context.fontIconfont),
                        fontSize = 20.sp,
                        color = colorResource(R.color.orange),
                    )

                }

                // The counter bubble is drawn only for a positive goodNumber, so zero or a
                // negative count shows just the icon.
                if (state.value!!.goodNumber > 0) {
                    // The -5.dp offset with TopEnd alignment lifts the bubble over the button's
                    // top-right corner. widthIn(min = 16.dp) with a fixed 16.dp height keeps one
                    // digit a circle, while more digits stretch it into a pill. lineHeight equals
                    // fontSize, so the text fits the 16.dp height with 1.dp vertical padding.
                    Text(
                        text = state.value!!.goodNumber.toString(),
                        modifier = Modifier
                            .offset(
                                y = (-5).dp
                            )
                            .align(Alignment.TopEnd)
                            .height(16.dp)
                            .widthIn(min = 16.dp)
                            .shadow(
                                elevation = 0.5.dp,
                                shape = CircleShape,
                                clip = true,
                            )
                            .border(
                                width = 1.dp,
                                color = colorResource(R.color.orange),
                                shape = CircleShape,
                            )
                            .background(
                                color = colorResource(R.color.white),
                                shape = CircleShape,
                            )
                            .padding(
                                horizontal = 3.dp,
                                vertical = 1.dp,
                            ),
                        color = colorResource(R.color.orange),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp,
                    )
                }

            }

            // The reward button also passes showClickTips and showLongClickTips, which
            // onRewardClick receives to control the tips it shows.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .shadow(
                        elevation = 5.dp,
                        shape = CircleShape,
                        clip = true,
                    )
                    .background(
                        color = colorResource(R.color.white),
                        shape = CircleShape,
                    )
                    .clickable(
                        onClick = remember(launcher, context, onShare) {
                            { onRewardClick(launcher, context, onShare, showClickTips, showLongClickTips) }
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {

                // A single glyph drawn with the icon font, not with the default font.
                Text(
                    text = "\u8d4f",
                    fontFamily = FontFamily(context.fontIconfont),
                    fontSize = 20.sp,
                    color = colorResource(R.color.orange),
                )

            }

            // The share button forwards onShare through onShareClick together with the launcher
            // and context.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .shadow(
                        elevation = 5.dp,
                        shape = CircleShape,
                        clip = true,
                    )
                    .background(
                        color = colorResource(R.color.white),
                        shape = CircleShape,
                    )
                    .clickable(
                        onClick = remember(launcher, context, onShare) {
                            { onShareClick(launcher, context, onShare) }
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {

                // Same 20.sp orange icon-font style as the other action buttons, so the column
                // looks uniform.
                Text(
                    text = "\ue655",
                    fontFamily = FontFamily(context.fontIconfont),
                    fontSize = 20.sp,
                    color = colorResource(R.color.orange),
                )

            }

        }

    }
}

// Opens the author's home page; the content bean must be loaded.
private fun onAvatarClick(context: Context, state: State<EinsteinContentListModel.ContentBean?>) {
    // state.value is read at tap time, not at composition, so the userID comes from whatever bean
    // is held when the user taps; a null bean throws here. The activity is started with
    // startActivity rather than the launcher, so no result comes back and no login is needed to
    // view the author.
    context.startActivity(XcUserHomeActivity.newIntent(context, state.value!!.userID))
}

/**
 * Runs the action when logged in; otherwise shows a toast and starts the login screen tagged with
 * the action's login code (0 follow, 2 like, 3 share, 4 reward), which the result handler of
 * ArticleVideoImageScreen replays after login.
 */
private fun loginThen(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    code: Int,
    action: () -> Unit,
) {
    // The login flag is read on every tap rather than cached, so a login completed elsewhere takes
    // effect on the next click.
    if (!FengSettings.isLogin()) {
        // The toast is shown before the login screen opens, and its text is the same for every
        // action code.
        ToastUtil.showToast("请先登录")
        // Launching through the caller's result launcher, rather than startActivity, routes the
        // login screen's result back to the screen's callback, where the code picks the action to
        // replay. The action itself does not run on this path, so a tap made while logged out runs
        // it at most once, and only after login returns RESULT_OK.
        launcher.launch(LoginV2Activity.newIntent(context, true, code))
    } else {
        // Runs synchronously inside the click handler. Any asynchronous work, such as the
        // coroutines the screen's action lambdas launch, is started by the action itself.
        action()
    }
}

/**
 * Internal, unlike the other handlers, so other code in the module can reuse this follow gate.
 * Code 0 makes a replayed login run the follow action. Because the screen passes doFollow as
 * onAdd, following an author from the badge always needs a login first.
 */
internal fun onAddClick(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, onAdd: () -> Unit) =
    loginThen(launcher, context, 0, onAdd)

/**
 * Code 2 maps to the like branch of the screen's result callback. A user who logs in from this tap
 * gets the like applied without tapping again.
 */
private fun onLikeClick(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, onLike: () -> Unit) =
    loginThen(launcher, context, 2, onLike)

/**
 * Code 3 replays the share action after login. The reward button's remember keys also use onShare,
 * because onRewardClick forwards onShare to owners.
 */
private fun onShareClick(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, onShare: () -> Unit) =
    loginThen(launcher, context, 3, onShare)

// The author shares to earn rewards; anyone else gets the reward dialog.
private fun onRewardClick(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onShare: () -> Unit,
    isOwner: MutableState<Boolean>,
    showRewardDialog: MutableState<Boolean>,
) = loginThen(launcher, context, 4) {
    // isOwner is read when the tap happens. For example, with isOwner true the author's tap calls
    // onShare and starts the share flow. With isOwner false the flag is set to true, and the
    // screen's Dialog, which watches that state, opens the reward sheet. Only true is ever written
    // here, so closing the dialog is left to its own dismiss handling.
    if (isOwner.value) onShare() else showRewardDialog.value = true
}
