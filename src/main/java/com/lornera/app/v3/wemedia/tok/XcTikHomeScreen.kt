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

/**
 * Full-screen feed of articles, one per page, swiped vertically: the first video plays (or the
 * first picture shows), with the author, the title and follow / like actions over it. The next
 * page of the feed is fetched when the last loaded article is reached.
 */
@Composable
fun XcTikHomeScreen(modifier: Modifier = Modifier, viewModel: XcTikViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val list = viewModel.list.observeAsState()
    val articles = list.value.orEmpty()
    val pagerState = rememberPagerState { articles.size }

    suspend fun loadPage() {
        viewModel.xcList(page = viewModel.page).onSuccess {
            val items = it.orEmpty()
            viewModel.hasMore.value = items.isNotEmpty()
            viewModel.list.value = if (viewModel.page <= 1) items else viewModel.list.value.orEmpty() + items
            viewModel.page++
        }.onFailure {
            ToastUtil.showToast(it.message)
        }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        if (list.value == null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.White)
        } else if (articles.isEmpty()) {
            Text(text = "暂无内容", color = Color.White, modifier = Modifier.align(Alignment.Center))
        } else {
            VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize(), key = { articles[it].detaisKeyID }) { page ->
                XcTikPage(
                    article = articles[page],
                    playing = pagerState.currentPage == page,
                    onLike = {
                        scope.launch {
                            viewModel.xcLike(articles[page].detaisKeyID).onSuccess { updated ->
                                viewModel.list.value = viewModel.list.value?.map { item -> if (item.detaisKeyID == updated.detaisKeyID) updated else item }
                                globalArticleViewModel.likeState.value = Pair(updated.detaisKeyID, updated)
                            }.onFailure { ToastUtil.showToast(it.message) }
                        }
                    },
                    onAttention = {
                        scope.launch {
                            val userId = articles[page].userID
                            viewModel.xcAttention(userId).onSuccess { status ->
                                globalArticleViewModel.fansState.value = Pair(userId, status)
                                ToastUtil.showToast(if (status == 0) "已取消关注" else "关注成功")
                            }.onFailure { ToastUtil.showToast(it.message) }
                        }
                    },
                    onUser = { context.startActivity(XcUserHomeActivity.newIntent(context, articles[page].userID)) },
                    onDetails = { context.startActivity(ArticleDetailsActivity.newIntent(context, articles[page].detaisKeyID)) },
                )
            }
        }
    }

    LaunchedEffect(Unit) {
        if (viewModel.list.value == null) {
            viewModel.page = 1
            loadPage()
        }
    }
    // Reaching the last loaded article fetches the next page while more pages exist.
    LaunchedEffect(pagerState.currentPage, articles.size) {
        if (articles.isNotEmpty() && pagerState.currentPage >= articles.size - 1 && viewModel.hasMore.value != false) {
            loadPage()
        }
    }
}

/**
 * The same feed as a destination of the wemedia home navigation.
 */
@Composable
fun XcTokScreen(modifier: Modifier = Modifier) {
    XcTikHomeScreen(modifier = modifier)
}

@Composable
private fun XcTikPage(
    article: EinsteinContentListModel.ContentBean,
    playing: Boolean,
    onLike: () -> Unit,
    onAttention: () -> Unit,
    onUser: () -> Unit,
    onDetails: () -> Unit,
) {
    val video = article.xcAddressModels.firstOrNull { it.type == 1 && it.videoImageURL != null }
    val picture = article.xcAddressModels.firstOrNull { it.type == 0 }
    Box(modifier = Modifier.fillMaxSize()) {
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
            AsyncImage(
                model = video?.cover ?: picture?.cover ?: picture?.videoImageURL,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                TextButton(onClick = onUser) {
                    Text(text = "@${article.userName ?: ""}", color = Color.White, fontSize = 16.sp)
                }
                TextButton(onClick = { if (FengSettings.isLogin()) onAttention() else ToastUtil.showToast("请先登录") }) {
                    Text(text = "关注", color = Color.White)
                }
                TextButton(onClick = { if (FengSettings.isLogin()) onLike() else ToastUtil.showToast("请先登录") }) {
                    Text(text = "赞 ${article.goodNumber}", color = if (article.goodStatus > 0) Color.Red else Color.White)
                }
            }
            TextButton(onClick = onDetails) {
                Text(
                    text = article.xcAddressModels.firstOrNull { it.type == 4 || it.type == 2 }?.text ?: article.title ?: "",
                    color = Color.White,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
