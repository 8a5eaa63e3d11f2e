/*
 * Renders a user home screen as a pull-to-refresh list with a header bar drawn over it. Refresh
 * and load-more callbacks are wrapped in remember, so the same lambda instances are kept until
 * their inputs change, and the list itself is built by refreshBody. The header's background image,
 * white veil and avatar-and-name row all fade in as the scroll offset grows, each computed from
 * scrollFraction divided by collapseRange. The header comes after the refresh container in the
 * BoxScope, so it is drawn on top of the list.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.dpToPx
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.FengViewModel
import kotlinx.coroutines.CoroutineScope

// Pull-to-refresh list plus the collapsing header with back, share and more buttons.
@Composable
private fun BoxScope.BoxWithBackToTopButton(refreshState: UltraSwipeRefreshState,
                                            scope: CoroutineScope,
                                            onRefresh: (String) -> Unit,
                                            loadingMoreState: State<Boolean>,
                                            onLoadMore: (String) -> Unit,
                                            modifier: Modifier,
                                            headerHeight: Dp,
                                            listState: LazyListState,
                                            headerOffset: Float,
                                            userState: State<UserBean.Content?>,
                                            launcher: ManagedActivityResultLauncher<*, *>,
                                            context: Context,
                                            onBackToTop: () -> Unit,
                                            statusState: State<Int>,
                                            navController: NavHostController,
                                            destinationState: State<Int>,
                                            selectedTabState: State<Int>,
                                            tabOffset: Float,
                                            isRefreshingState: State<Boolean>,
                                            collapseRange: Float,
                                            scrollOffsetState: State<Float>,
                                            onShare: () -> Unit) {
    // The lambda is rebuilt only when refreshState, scope or onRefresh change, so the refresh
    // container is not handed a new callback on every recomposition.
    UltraSwipeRefresh(state = refreshState, onRefresh = remember(refreshState, scope, onRefresh) {
        { refreshAction(refreshState, scope, onRefresh) }
    }, onLoadMore = remember(loadingMoreState, refreshState, scope, onLoadMore) {
        { loadMoreAction(refreshState, scope, loadingMoreState, onLoadMore) }
    }, modifier = modifier, loadMoreEnabled = isLoadingMore(loadingMoreState), headerIndicator = {
        ClassicRefreshHeader(state = it)
    }, footerIndicator = {
        if (isLoadingMore(loadingMoreState)) {
            // loadMoreEnabled and this choice read the same value: while it is false, load-more is
            // off and the no-more footer is shown in place of the classic one.
            ClassicRefreshFooter(state = it)
        } else {
            DefaultNoMoreRefreshFooter()
        }
    }) {
        // The list content gets the header height and tab offset, so its layout can line up with
        // the header drawn over it.
        refreshBody(headerHeight,
            listState,
            headerOffset,
            userState,
            launcher,
            context,
            onBackToTop,
            statusState,
            navController,
            destinationState,
            selectedTabState,
            tabOffset,
            isRefreshingState)
    }
    // Path coordinates are in pixels, so the inset is converted with dpToPx; at a density of 3 it
    // is 30px.
    val edgeInset = 10.dp.dpToPx()
    // With a zero inset the curve's control point sits on the bottom edge. A quadratic curve's
    // midpoint is a quarter of each end plus half the control point, so the centre dips to height
    // minus half of edgeInset, for example height minus 15px when edgeInset is 30px.
    val curveInset = 0.dp.dpToPx()
    Box(modifier = Modifier
        .height(headerHeight)
        // swallows taps on the header
        .clickableNoRipple {

        }
        // clips the header to a curved bottom edge
        .drawWithCache {
            // drawWithCache rebuilds this path only when the size changes and reuses it on every
            // other draw.
            val path = Path()
            path.moveTo(0f, 0f)

            path.lineTo(0f, size.height - edgeInset)
            // The curve runs from the left side to the right side, both edgeInset above the
            // bottom, bowing downward in the middle.
            path.quadraticTo(size.width / 2, size.height - curveInset, size.width, size.height - edgeInset)
            path.lineTo(size.width, size.height - edgeInset)
            // The contour is left open; filling it as a clip closes it back to the origin.
            path.lineTo(size.width, 0f)

            onDrawWithContent {
                // Intersect keeps only the content inside the path, so the bottom corners below
                // the curve stay transparent.
                clipPath(path, clipOp = ClipOp.Intersect) { this@onDrawWithContent.drawContent() }
            }
        }, contentAlignment = Alignment.TopStart) {
        // The fallback URL is used when there is no user or no background picture. Alpha rises
        // with scroll: if scrollFraction gives 50 and collapseRange is 200, alpha is 50 × 1.6 /
        // 200 = 0.4, and it reaches full opacity at 1/1.6 of the range.
        AsyncImage(model = userContent(state = userState)?.backgroundPicture ?: "https://images.example/resource/xc/home_mine_bg.png",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = scrollFraction(scrollOffsetState) * 1.6f / collapseRange)
        // The veil uses the same alpha as the image, so the white overlay fades in together with
        // the picture.
        Spacer(modifier = Modifier
            .fillMaxSize()
            .alpha(scrollFraction(scrollOffsetState) * 1.6f / collapseRange)
            .background(color = colorResource(R.color.transparency_white_80)))
        Row(modifier = Modifier
            .fillMaxSize()
            .padding(0.dp, 0.dp, 10.dp, 10.dp)
            .statusBarsPadding(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The owner can be null, and the safe calls then make the back button do nothing.
            val dispatcher = LocalOnBackPressedDispatcherOwner.current
            val onBackAction = remember(dispatcher) {
                {
                    dispatcher?.onBackPressedDispatcher?.onBackPressed()
                    // Returning Unit explicitly gives the lambda the () -> Unit type that onClick
                    // expects.
                    Unit
                }
            }
            IconButton(onClick = onBackAction) { backIconContent(collapseRange, scrollOffsetState) }
            // Without the 1.6 factor this row fades in later than the background. With the same
            // numbers as above its alpha is 50 / 200 = 0.25, and it is fully visible only at
            // collapseRange.
            Row(modifier = Modifier
                .weight(1f)
                .padding(10.dp, 0.dp, 0.dp, 0.dp)
                .alpha(scrollFraction(scrollOffsetState) / collapseRange),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // A default avatar URL is used when there is no user or no user image.
                AsyncImage(model = userContent(state = userState)?.userImage ?: "https://app.example/resource/xc/default_avatar.png",
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .size(40.dp), contentScale = ContentScale.Crop)
                // With no user loaded the name is empty, and long names are cut to one line with
                // an ellipsis.
                Text(text = userContent(state = userState)?.userName ?: "",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            }
            // The share handler gets the launcher and context along with onShare and is remembered
            // on those three values.
            IconButton(onClick = remember(launcher, context, onShare) {
                { shareAction(launcher, context, onShare) }
            }) { shareIcon(context, collapseRange, scrollOffsetState) }
            // The more button shows only when the user's merchantID is above zero and the user is
            // not the one held in FengViewModel.userBean. A null user or null merchantID counts as
            // 0, so the button is hidden.
            if ((userContent(state = userState)?.merchantID ?: 0) > 0 && userContent(state = userState)?.userID != FengViewModel.userBean.userID) {
                IconButton(onClick = remember(context, userState) {
                    { onMoreClick(context, userState) }
                }) { moreIcon(context, collapseRange, scrollOffsetState) }
            }
        }
    }
}
