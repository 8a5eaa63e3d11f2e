package com.lornera.app.v3.wemedia.mine

import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Header, year / day article list and collapsing top bar of the user home screen (XcUserHome.kt).

// The title shows in the top bar once the header has scrolled up behind the bar.
internal fun isTitleVisible(boxHeight: Float, barHeight: Float, offsetState: State<Float>): Boolean =
    offsetState.value >= boxHeight - barHeight

// Follows or unfollows the shown user.
internal fun onMoreClick(scope: CoroutineScope, viewModel: XcUserHomeViewModel, userInfo: State<UserBean.Content?>) {
    scope.launch { doAttention(viewModel, userInfo) }
}

// A cached share parameter opens the platform sheet at once; otherwise it is fetched first.
internal fun onShareSelected(
    shareViewModel: ShareViewModel,
    loadingState: LoadingState,
    shareState: ShareBottomState,
    scope: CoroutineScope,
    userInfo: State<UserBean.Content?>,
) {
    // With a cached parameter no request is made: loading is hidden and only the platform sheet
    // opens, with the menus hidden.
    if (shareViewModel.shareParam != null) {
        loadingState.show = false
        shareState.showPlatforms = true
        shareState.showMenus = false
        shareState.show = true
    } else {
        // The loading state is shown here. Hiding it is left to doShare, which receives
        // loadingState.
        loadingState.show = true
        ToastUtil.showToast("加载中...")
        scope.launch { doShare(userInfo, loadingState, shareViewModel, shareState) }
    }
}

// Runs the action when logged in; otherwise starts the login screen tagged with code, which the
// result handler of XcUserHomeScreen replays (0 follow, 3 share).
private fun loginThen(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, code: Int, action: () -> Unit) {
    if (FengSettings.isLogin()) action() else {
        ToastUtil.showToast("请先登录")
        launcher.launch(LoginV2Activity.newIntent(context, true, code))
    }
}

/**
 * stickyHeader below needs the ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun homeContent(
    scrolledState: LazyListState,
    state: UltraSwipeRefreshState,
    scope: CoroutineScope,
    refreshData: suspend () -> Unit,
    hasMore: State<Boolean>,
    loadMore: suspend () -> Unit,
    modifier: Modifier,
    barHeightDp: Dp,
    barHeight2: Dp,
    userInfo: State<UserBean.Content?>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onFollow: () -> Unit,
    fansState: State<Int>,
    navController: NavHostController,
    yearList: State<List<XcUserHomeContents>?>,
    titleVisible: State<Boolean>,
    boxHeightDp: Dp,
    key: State<Any?>,
    boxHeight: Float,
    offsetState: State<Float>,
    onShare: () -> Unit,
) {
    val user = userInfo.value
    // If both IDs are null, they compare equal and the page counts as the user's own, so the
    // follow button is hidden.
    val isSelf = user?.userID == FengViewModel.userBean.userID
    Box(modifier = modifier.fillMaxSize().background(colorResource(R.color.white))) {
        UltraSwipeRefresh(
            state = state,
            onRefresh = {
                state.isRefreshing = true
                scope.launch { refreshData() }
            },
            onLoadMore = {
                if (hasMore.value) {
                    // hasMore is checked again even though loadMoreEnabled follows it, so a
                    // callback arriving after it turned false starts nothing. isLoading is set
                    // before the launch so the footer shows loading at once.
                    state.isLoading = true
                    scope.launch { loadMore() }
                }
            },
            loadMoreEnabled = hasMore.value,
            headerIndicator = { ClassicRefreshHeader(state = it) },
            footerIndicator = { if (hasMore.value) ClassicRefreshFooter(state = it) else DefaultNoMoreRefreshFooter() },
        ) {
            LazyColumn(state = scrolledState, modifier = Modifier.fillMaxSize()) {
                item {
                    // isTitleVisible compares the scroll offset with a boxHeight passed
                    // separately, so that value and this height must describe the same header.
                    Box(modifier = Modifier.fillMaxWidth().height(boxHeightDp)) {
                        AsyncImage(
                            model = user?.backgroundPicture,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .fillMaxWidth()
                                .background(colorResource(R.color.transparency_white_80))
                                .padding(15.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            AsyncImage(
                                model = user?.userImage,
                                modifier = Modifier.size(60.dp).clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                            Column(modifier = Modifier.weight(1f)) {
                                Text(text = user?.userName ?: "", fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                Text(text = user?.signature ?: "", fontSize = 12.sp, color = colorResource(R.color.grey_v3), maxLines = 2, overflow = TextOverflow.Ellipsis)
                            }
                            // Follow is offered only on another user's page, and it requires login
                            // (code 0).
                            if (!isSelf) {
                                // 0 and 2 mean not followed yet, as in the user lists.
                                OutlinedButton(onClick = { loginThen(launcher, context, 0, onFollow) }, shape = CircleShape) {
                                    // Any value other than 0 or 2 shows the followed label.
                                    Text(text = if (fansState.value == 0 || fansState.value == 2) "关注" else "已关注", fontSize = 12.sp)
                                }
                            }
                        }
                    }
                }
                // A null or empty list shows this placeholder, and the loop below then adds no
                // items.
                if (yearList.value.isNullOrEmpty()) {
                    item {
                        Text(text = "暂无内容", color = colorResource(R.color.grey_v3), modifier = Modifier.fillMaxWidth().padding(30.dp))
                    }
                }
                // Each year title sticks to the top while its days scroll beneath it. Its white
                // background keeps the rows from showing through.
                yearList.value.orEmpty().forEach { year ->
                    stickyHeader(contentType = "stickyHeader") {
                        Text(
                            text = year.title ?: "",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white)).padding(horizontal = 10.dp, vertical = 5.dp)
                        )
                    }
                    year.dayList.orEmpty().forEach { day ->
                        item {
                            Text(text = day.title ?: "", fontSize = 14.sp, color = colorResource(R.color.grey_v3), modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp))
                        }
                        // There is no key, so items are identified by position. The text is the
                        // first type-4 or type-2 model's text, then the article title, then empty.
                        items(day.articleListInDay.orEmpty()) { article ->
                            Text(
                                text = article.xcAddressModels.firstOrNull { it.type == 4 || it.type == 2 }?.text ?: article.title ?: "",
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { context.startActivity(ArticleDetailsActivity.newIntent(context, article.detaisKeyID)) }
                                    .padding(horizontal = 15.dp, vertical = 8.dp)
                            )
                        }
                    }
                }
                // This trailing spacer is always added, so the list ends 60.dp below its last
                // item.
                item { Spacer(modifier = Modifier.height(60.dp)) }
            }
        }
        // The bar keeps back and share reachable; its background and title appear once the header
        // has scrolled away.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current
        // Drawn after the list in the Box, so it overlays the list. The background comes before
        // statusBarsPadding, so it also covers the status bar area. The height applies below that
        // padding: a barHeightDp of 112.dp gives a 56.dp row under the status bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (titleVisible.value) colorResource(R.color.white) else colorResource(android.R.color.transparent))
                .statusBarsPadding()
                .height(barHeightDp / 2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
            // The name stays empty until the header has scrolled behind the bar.
            Text(
                text = if (titleVisible.value) user?.userName ?: "" else "",
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Share also requires login. Code 3 lets the login result replay it.
            IconButton(onClick = { loginThen(launcher, context, 3, onShare) }) {
                Icon(imageVector = Icons.Filled.Share, contentDescription = "分享")
            }
        }
    }
}
