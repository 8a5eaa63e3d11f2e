/*
 * Lays out the article details screen and gates the reward action behind a login check.
 * ArticleDetailsBody reads the loaded content bean from a State. It either shows a validity notice
 * or a LazyColumn that stacks the title, author row, article content, category and heat row,
 * reward block, recommendations and comments in a fixed order. The caller owns the list state, the
 * swipe-refresh state and the result launcher, and this code only passes them down to the items
 * that use them. rewardLogin sits between the reward tap and onReward. ArticleVideoPanel fills an
 * animated-visibility region with the media viewer for the same details state.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil

// Body of the details screen: a notice when the content is not valid, otherwise the article list.
@Composable
internal fun ArticleDetailsBody(
    lazyListState: LazyListState,
    contentState: State<EinsteinContentListModel.ContentBean?>,
    detailsState: ArticleDetailsState,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onReward: () -> Unit,
    state: UltraSwipeRefreshState,
) {
    // content is a delegated property, which Kotlin cannot smart-cast, so every later use needs
    // its own !!. Reading it here ties the whole body to recomposition on each new bean.
    val content by contentState

    // Any valid value of zero or below replaces the whole list with a centred notice: -1 and 0
    // each get their own message, and other non-positive values share a generic one. content must
    // already be non-null here, because the !! throws otherwise.
    if (content!!.valid <= 0) {
        // The notice box fills all the space the body is given, so the text centres on the screen
        // area rather than on a list row.
        Box(modifier = Modifier.fillMaxSize()) {
            Text(
                text = when (content!!.valid) {
                    -1 -> "该内容已被删除"
                    0 -> "该内容已被发布者删除"
                    else -> "该内容暂时不可访问"
                },
                modifier = Modifier.align(Alignment.Center)
            )
        }
    } else {
        // The scroll position lives in the caller's lazyListState, so it survives recomposition of
        // the body and the caller can read or move it.
        LazyColumn(
            state = lazyListState,
        ) {
            item {
                // The title comes from the first xcAddressModel's text when one exists, then falls
                // back to content.title, and finally to an empty string.
                val xcAddressModel = content!!.xcAddressModels.firstOrNull()
                // Example: if the first entry's text is "A" and title is "B", the heading is "A".
                // If there are no entries, or the first one has a null text, it is "B".
                val title = xcAddressModel?.text ?: content!!.title
                // Wrapping the title in SelectionContainer lets the user select and copy it.
                SelectionContainer {
                    Text(
                        text = title ?: "",
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier
                            .padding(bottom = 5.dp)
                            .padding(horizontal = 10.dp)
                    )
                }
            }
            item {
                // The author row with its follow chip (the first commit's header lambda
                // detailsUserInfoHeader); with it the comments stay the list's eighth item.
                UserInfoItem(
                    modifier = Modifier
                        .padding(10.dp)
                        .padding(bottom = 5.dp)
                )
            }
            // The shared detailsState goes in here so that tapping a picture or cover inside the
            // content can set its show flag and open the media viewer.
            item {
                ArticleInfoItem(
                    state = detailsState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp))
            }
            item {
                // Holds the category chip on the left and the heat count on the right, with the
                // weighted spacer between them.
                Row(modifier = Modifier.padding(10.dp)) {
                    // The category name shows as an empty outlined chip when it is null.
                    Text(text = "${content!!.categoryName ?: ""}",
                        fontSize = 11.sp,
                        lineHeight = 11.sp,
                        color = colorResource(id = R.color.green_v5),
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                            }
                            .border(
                                1.dp,
                                color = colorResource(id = R.color.green_v5),
                                shape = CircleShape
                            )
                            .padding(horizontal = 5.dp, vertical = 1.dp))

                    // The weighted spacer takes all the free width, which pushes the pageview
                    // count to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // The raw pageview value is shown before the label, for example 1200 gives
                    // "1200 热度".
                    Text(
                        text = "${content!!.pageview} 热度",
                        color = colorResource(id = R.color.grey_v3),
                        fontSize = 12.sp)
                }
                // The disclaimer is shown only when it is non-null. It sits in the same list item
                // as the category row, so the two scroll as one unit.
                content?.disclaimer?.also {
                    Text(
                        text = it,
                        fontSize = 10.sp,
                        color = colorResource(id = R.color.grey_v3),
                        modifier = Modifier.padding(10.dp)
                    )
                }
            }
            item {
                // Reward taps go through rewardLogin, so onReward only ever runs for a logged-in
                // user.
                RewardHeSheIt(onShare = {
                    rewardLogin(launcher, context, onReward)
                })
            }
            // Takes no arguments, so it gets everything it shows from its own sources rather than
            // from this content bean.
            item {
                RecommendedList2()
            }
            item {
                // Fixed 10dp gap between the recommendations and the comment list.
                Spacer(modifier = Modifier.height(10.dp))
            }
            item {
                // Receives the swipe-refresh state that the load-more footer drives, so the
                // comments can follow paging progress.
                CommentList(state = state, modifier = Modifier.padding(horizontal = 10.dp))
            }

            item {
                // Trailing 100dp of blank space after the comments, so the last comment can scroll
                // up away from the bottom edge.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}

// Runs the reward action only for logged-in users; otherwise opens the login screen.
private fun rewardLogin(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    function: () -> Unit,
) {
    // Login is checked when the tap happens, not when the screen is composed, so logging in
    // elsewhere takes effect without recomposition.
    if (FengSettings.isLogin().not()) {
        // The toast appears first, and then the login screen opens on top of the current screen.
        ToastUtil.showToast("请先登录")
        // Login opens through the caller's result launcher, so the result goes back to that
        // caller. The reward action is not run on this path.
        launcher.launch(
            LoginV2Activity.newIntent(context, true, 3))
    } else {
        // Runs at once on the tap's call. Nothing here repeats the reward after a later successful
        // login.
        function()
    }
}

/**
 * As an extension on AnimatedVisibilityScope, it can only be called from inside an
 * AnimatedVisibility content block. The viewer fills whatever size that block gives it.
 */
@Composable
internal fun AnimatedVisibilityScope.ArticleVideoPanel(
    state: ArticleDetailsState,
) {
    ArticleVideoImageScreen(articleDetailsState = state, modifier = Modifier.fillMaxSize())
}
