package com.lornera.app.v3.wemedia.tok

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MimeTypes
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import io.sanghun.compose.video.RepeatMode
import io.sanghun.compose.video.VideoPlayer
import io.sanghun.compose.video.uri.VideoPlayerMediaItem
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.generatePlatform
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultShareMenuBottom
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.rememberShareBottomState
import com.lornera.app.v3.wemedia.article.rewardHeSheIt
import kotlin.time.Duration.Companion.seconds

/**
 * The short video screen: a pager whose first page is the for-you feed and whose second page is
 * the whole list (see `ComposableSingletons$XcTikScreenKt`); both read the same view model.
 */
@Composable
fun XcTikHomeScreen(modifier: Modifier = Modifier, viewModel: XcTikViewModel = viewModel()) {
    // Always two pages: 0 is the for-you feed, 1 the whole list.
    val pagerState = rememberPagerState { 2 }
    HorizontalPager(state = pagerState, modifier = modifier.fillMaxSize().background(Color.Black)) { page ->
        if (page == 0) XcTikForYouScreen(viewModel = viewModel) else XcTikAllListScreen(viewModel = viewModel)
    }
}

/**
 * The same feed as a destination of the wemedia home navigation.
 */
@Composable
fun XcTokScreen(modifier: Modifier = Modifier) {
    XcTikHomeScreen(modifier = modifier)
}

/** Loads the view model's page of the feed; page 1 replaces the list, later pages append to it. */
internal suspend fun loadXcTikPage(viewModel: XcTikViewModel) {
    // page advances only on success, so after a failure the next trigger asks for the same page
    // again.
    viewModel.xcList(page = viewModel.page).onSuccess {
        val items = it.orEmpty()
        // Only an empty page ends paging; a short but non-empty page still leaves hasMore true.
        viewModel.hasMore.value = items.isNotEmpty()
        // Example: page 1 returns 10 items, giving a list of 10 and page 2; page 2 returns 10
        // more, giving 20 and page 3.
        viewModel.list.value = if (viewModel.page <= 1) items else viewModel.list.value.orEmpty() + items
        viewModel.page++
    }.onFailure {
        // List, page and hasMore are left as they were; a list that is still null keeps the
        // spinner on the for-you screen.
        ToastUtil.showToast(it.message)
    }
}

internal fun currentArticle(state: MutableState<EinsteinContentListModel.ContentBean?>) = state.value

internal fun setArticle(state: MutableState<EinsteinContentListModel.ContentBean?>, article: EinsteinContentListModel.ContentBean?) {
    state.value = article
}

internal fun setFansCount(state: MutableIntState, count: Int) {
    state.intValue = count
}

/**
 * The triple holds the tap offset, whether the heart is shown, and its rotation in degrees.
 */
internal fun setDoubleTapState(state: MutableState<Triple<Offset, Boolean, Float>>, value: Triple<Offset, Boolean, Float>) {
    state.value = value
}

/**
 * Full-screen feed of articles, one per page, swiped vertically: the first video plays (or the
 * first picture shows), with the author, the title and follow / like / reward / share actions over
 * it; a double tap likes. The next page of the feed is fetched when the last loaded article is
 * reached.
 */
@Composable
fun XcTikForYouScreen(modifier: Modifier = Modifier, viewModel: XcTikViewModel = viewModel()) {
    val list = viewModel.list.observeAsState()
    val articles = list.value.orEmpty()
    val pagerState = rememberPagerState { articles.size }
    val loadingState = rememberLoadingState(initialShow = false, 2.seconds)
    DefaultLoadingDialog(loadingState)

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // Null means nothing has loaded yet; an empty list means a load returned nothing.
        if (list.value == null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.White)
        } else if (articles.isEmpty()) {
            Text(text = "暂无内容", color = Color.White, modifier = Modifier.align(Alignment.Center))
        } else {
            // Pager keys must be unique, so the same detaisKeyID appearing twice across appended
            // pages throws.
            VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize(), key = { articles[it].detaisKeyID }) { page ->
                XcTikPage(
                    article = articles[page],
                    playing = pagerState.currentPage == page,
                    viewModel = viewModel,
                    loadingState = loadingState,
                )
            }
        }
    }

    // Loads only when nothing is loaded, so returning to this screen keeps the shared list and
    // page.
    LaunchedEffect(Unit) {
        if (viewModel.list.value == null) {
            viewModel.page = 1
            loadXcTikPage(viewModel)
        }
    }
    // Reaching the last loaded article fetches the next page while more pages exist.
    LaunchedEffect(pagerState.currentPage, articles.size) {
        // A null hasMore, before any load finishes, counts as more. With 10 articles, reaching
        // index 9 loads; after the append to 20 the effect reruns but index 9 no longer qualifies.
        if (articles.isNotEmpty() && pagerState.currentPage >= articles.size - 1 && viewModel.hasMore.value != false) {
            loadXcTikPage(viewModel)
        }
    }
}

/**
 * The whole feed as a list of covers and titles; a row opens the article's details.
 */
@Composable
fun XcTikAllListScreen(modifier: Modifier = Modifier, viewModel: XcTikViewModel = viewModel()) {
    val context = LocalContext.current
    val list = viewModel.list.observeAsState()
    val articles = list.value.orEmpty()
    LazyColumn(
        modifier = modifier.fillMaxSize().background(color = colorResource(id = R.color.black)),
        contentPadding = PaddingValues(bottom = 60.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Same key rule as the pager: duplicate detaisKeyID values throw.
        items(articles.size, key = { articles[it].detaisKeyID }) { index ->
            val article = articles[index]
            // Type 1 or 0 entries are treated as the media that supply the cover.
            val media = article.xcAddressModels.firstOrNull { it.type == 1 || it.type == 0 }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { context.startActivity(ArticleDetailsActivity.newIntent(context, article.detaisKeyID)) }
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                AsyncImage(
                    model = media?.cover ?: media?.videoImageURL,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Crop,
                )
                // The title comes from the first type 4 or 2 entry, then article.title, then
                // empty.
                Text(
                    text = article.xcAddressModels.firstOrNull { it.type == 4 || it.type == 2 }?.text ?: article.title ?: "",
                    color = Color.White,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // This trailing item acts as a sentinel: its effect runs when it is composed near the end
        // of the list, and again after each append that leaves it composed.
        if (viewModel.hasMore.value != false && articles.isNotEmpty()) {
            item {
                LaunchedEffect(articles.size) { loadXcTikPage(viewModel) }
            }
        }
    }
    LaunchedEffect(Unit) {
        if (viewModel.list.value == null) {
            viewModel.page = 1
            loadXcTikPage(viewModel)
        }
    }
}

@Composable
private fun XcTikPage(
    article: EinsteinContentListModel.ContentBean,
    playing: Boolean,
    viewModel: XcTikViewModel,
    loadingState: LoadingState,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on the article, so a different article on this page starts from fresh state; the
    // action handlers receive it to update the shown article.
    val articleState = remember(article) { mutableStateOf<EinsteinContentListModel.ContentBean?>(article) }
    // A null fansStats counts as 0, which shows the follow label.
    val fansCount = remember(article) { mutableIntStateOf(article.fansStats ?: 0) }
    val doubleTapState = remember { mutableStateOf(Triple(Offset.Zero, false, 0f)) }
    val showReward = remember { mutableStateOf(false) }
    val shareBottomState = rememberShareBottomState()
    // The non-null videoImageURL filter is what the !! at the player relies on.
    val video = article.xcAddressModels.firstOrNull { it.type == 0 && it.videoImageURL != null }
    val picture = article.xcAddressModels.firstOrNull { it.type == 1 }
    // With no entries at all there is no share menu, and the share button does nothing.
    val shared = video ?: picture ?: article.xcAddressModels.firstOrNull()
    // When not logged in, the action is skipped and only a toast is shown.
    val loggedIn: (() -> Unit) -> Unit = { action -> if (FengSettings.isLogin()) action() else ToastUtil.showToast("请先登录") }
    val like: () -> Unit = {
        loadingState.show = true
        scope.launch { doLike(viewModel, articleState, loadingState) }
    }
    if (showReward.value) {
        Dialog(onDismissRequest = { showReward.value = false }, properties = DialogProperties(dismissOnClickOutside = false)) {
            rewardHeSheIt(context, { amount ->
                loadingState.show = true
                scope.launch { doReward(viewModel, (amount as Number).toDouble(), articleState, loadingState, context) }
            }, showReward)
        }
    }
    if (shared != null) {
        DefaultShareMenuBottom(
            title = "分享",
            shareBottomState = shareBottomState,
            shareViewModel = shared.shareViewModel,
            platforms = generatePlatform(),
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Only the current page builds a player; neighbouring pages show the still image instead.
        if (video != null && playing) {
            VideoPlayer(
                modifier = Modifier.fillMaxSize(),
                mediaItems = listOf(
                    VideoPlayerMediaItem.NetworkMediaItem(url = video.videoImageURL!!, mimeType = MimeTypes.VIDEO_MP4)
                ),
                handleLifecycle = true,
                autoPlay = true,
                usePlayerController = false,
                repeatMode = RepeatMode.ONE,
            )
        } else {
            // The still image is the video's cover, else the picture entry's videoImageURL.
            AsyncImage(
                model = video?.cover ?: picture?.videoImageURL,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // A double tap shows a tilted heart where it landed and likes an article not liked yet.
        Box(modifier = Modifier.matchParentSize().pointerInput(article.detaisKeyID) {
            // Restarted when the article changes; a double tap always shows the heart but only
            // likes when goodStatus is 0 or less, so it never unlikes.
            detectTapGestures(onDoubleTap = { offset ->
                scope.launch { showDoubleTapEffect(offset, doubleTapState) }
                if ((currentArticle(articleState)?.goodStatus ?: 0) <= 0) loggedIn(like)
            })
        })
        if (doubleTapState.value.second) {
            val density = LocalDensity.current
            // Subtracting 40.dp, half the 80.dp size, centres the heart on the tap: a tap at 200px
            // at density 2 is 100.dp, so the icon starts at 60.dp.
            androidx.compose.material3.Icon(
                Icons.Filled.Favorite,
                contentDescription = null,
                tint = Color.Red,
                modifier = Modifier
                    .offset(
                        x = with(density) { doubleTapState.value.first.x.toDp() } - 40.dp,
                        y = with(density) { doubleTapState.value.first.y.toDp() } - 40.dp
                    )
                    .size(80.dp)
                    .rotate(doubleTapState.value.third)
            )
        }
        // Falls back to the page's article only if the state was set to null.
        val current = articleState.value ?: article
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                TextButton(onClick = { context.startActivity(XcUserHomeActivity.newIntent(context, current.userID)) }) {
                    Text(text = "@${current.userName ?: ""}", color = Color.White, fontSize = 16.sp)
                }
                TextButton(onClick = {
                    loggedIn {
                        loadingState.show = true
                        scope.launch { doAttention(viewModel, articleState, loadingState, fansCount) }
                    }
                }) {
                    // Any non-zero fans count shows the followed label.
                    Text(text = if (fansCount.intValue == 0) "关注" else "已关注", color = Color.White)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                TextButton(onClick = { loggedIn(like) }) {
                    Text(text = "赞 ${current.goodNumber}", color = if (current.goodStatus > 0) Color.Red else Color.White)
                }
                TextButton(onClick = {
                    loggedIn {
                        // Rewarding is refused when the logged-in user wrote the article.
                        if (FengViewModel.userBean.userID == current.userID) ToastUtil.showToast("您不能赞赏自己")
                        else showReward.value = true
                    }
                }) {
                    Text(text = "赞赏", color = Color.White)
                }
                TextButton(onClick = {
                    if (shared != null) {
                        loadingState.show = true
                        scope.launch { doShare(shared, loadingState, articleState, shareBottomState) }
                    }
                }) {
                    Text(text = "分享", color = Color.White)
                }
            }
            TextButton(onClick = { context.startActivity(ArticleDetailsActivity.newIntent(context, current.detaisKeyID)) }) {
                Text(
                    text = current.xcAddressModels.firstOrNull { it.type == 4 || it.type == 2 }?.text ?: current.title ?: "",
                    color = Color.White,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
