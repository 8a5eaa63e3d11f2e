package com.lornera.app.v3.wemedia.article

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FabPosition
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.rememberShareBottomState
import com.lornera.app.v3.helper.DefaultShareMenuBottom
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinPointLike
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import com.alrezo.tornado.R.drawable

@Composable
fun ArticleDetailsScreen(
    modifier: Modifier = Modifier, viewModel: ArticleDetailsViewModel = viewModel(),
    shareViewModel: ShareViewModel = ShareViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val articleLiveData = viewModel.article.observeAsState()
    val collectionStatus by viewModel.collectionStatus.observeAsState(articleLiveData.value?.collectionStats)

    // Starts as content when the view model already holds an article, for example after
    // recomposition or returning to this screen, so the page does not flash a loading state.
    var pageState by remember { mutableStateOf(if (viewModel.article.value == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()) }
    val listState = rememberLazyListState()
    val showTop by remember {
        derivedStateOf {
            // The top bar only appears once the reader has scrolled past the first two items.
            listState.firstVisibleItemIndex > 1
        }
    }

    // Shared by every guarded action so a second tap within two seconds is covered by the loading
    // dialog.
    val loadingState = rememberLoadingState(delayShow = 2.seconds)

    DefaultLoadingDialog(loadingState = loadingState)

    //监听点赞
    val likeStatusFlow = remember(articleLiveData.value?.goodStatus ?: 0) {
        // Keyed on the article's like status, so the filter is rebuilt when that status changes;
        // the filter reads the current article id, so events for other articles are dropped.
        globalArticleViewModel.likeState
            .filter { it?.second?.detaisKeyID == articleLiveData.value?.detaisKeyID }
            .filterNotNull()
            .map { it.first }
    }
    //点赞收藏
    val likeStatus = likeStatusFlow.collectAsState(
        initial = articleLiveData.value?.goodStatus ?: 0
    )

    //点赞数量
    val articleId = articleLiveData.value?.detaisKeyID ?: 0
    // Keyed on the article id so switching to a related article rebuilds the filter; until a
    // matching like event arrives, the count falls back to the article's own goodNumber.
    val likeNumberStateFlow = remember(articleId) {
        globalArticleViewModel.likeState
            .filter { it?.second?.detaisKeyID == articleLiveData.value?.detaisKeyID }
            .filterNotNull()
            .map { it.second.goodNumber }
    }
    val likeNumber = likeNumberStateFlow.collectAsState(
        initial = articleLiveData.value?.goodNumber ?: 0
    )

    //分享底部状态
    val shareState = rememberShareBottomState()
    val shareTitle = articleLiveData.value?.title ?: ""
    val platforms = generatePlatform(false, true)
    DefaultShareMenuBottom(
        title = shareTitle,
        shareViewModel = shareViewModel,
        platforms = platforms,
        shareBottomState = shareState,
        menusContent = {
            ShareMenu(shareState = shareState)
        }
    )


    //评论状态
    val commentState = rememberCommentBottomState()

    val comment = {
        actionGuard(loadingState, scope) {
            if (FengSettings.isLogin()) {
                commentState.actions.show()
            } else {
                // Read in the LaunchedEffect after content loads; when set, a toast is shown and
                // the list scrolls to the comments.
                viewModel.want2Comment = true
                // Not logged in: remember the wish to comment so the first load can scroll to the
                // comment section, then ask the view model to start the login flow for action 0.
                viewModel.action(0)
            }
        }
    }

    ArticleCommentBottom(commentBottomState = commentState, onSend = comment)

    val collectionSubmit = {
        actionGuard(loadingState, scope) {
            if (FengSettings.isLogin()) {
                viewModel.collect()
            } else {
                viewModel.action(1)
            }
        }
    }

    val goodSubmit = {
        actionGuard(loadingState, scope) {
            if (FengSettings.isLogin()) {
                viewModel.good()
            } else {
                viewModel.action(2)
            }
        }
    }

    // Does nothing when logged out; unlike the other actions there is no login fallback, so the
    // login flow for share is started from the bottom bar.
    val shareSubmit = {
        actionGuard(loadingState, scope) {
            if (FengSettings.isLogin()) {
                // The share content must be generated before the bottom sheet is toggled so the
                // sheet has something to show.
                shareViewModel.generateShareContent(PLATFORM_WECHAT)
                shareState.actions.change()
            }
        }
    }

    val loginCallback = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // The login result carries the action the user first tapped: 0 comment, 1 collect, 2
            // like, 3 share. Any other value, or a missing extra read as 0, falls to the comment
            // branch or does nothing.
            when (result.data?.getIntExtra("extra_type_int", 0)) {
                0 -> {
                    // Sets the flag directly instead of going through the actions, since the user
                    // has just logged in and no guard is needed here.
                    commentState.show = true
                }
                1 -> {
                    collectionSubmit()
                }
                2 -> {
                    goodSubmit()
                }
                3 -> {
                    shareSubmit()
                }
            }
        }
    }

    val refreshState = rememberUltraSwipeRefreshState()

    val more = viewModel.hasMore.observeAsState(initial = true)

    //阅读状态
    val detailsState = rememberArticleDetailsState()

    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = showTop,
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                ArticleTopBar(
                    title = viewModel.title,
                    morePanel = {
                        shareState.actions.show()
                    }
                )
            }

        },
        bottomBar = {
            AnimatedTransformBottomBar(
                modifier = Modifier.systemBarsPadding(),
                article = articleLiveData.value,
                login = {
                    loginCallback.launch(it)
                },
                collection = collectionSubmit,
                good = goodSubmit,
                share = shareSubmit,
                collectionStatus = collectionStatus,
                likeStatus = likeStatus.value,
                likeNumber = likeNumber.value
            )
        },
        isFloatingActionButtonDocked = true,
        floatingActionButtonPosition = FabPosition.End,
        floatingActionButton = {
            CommentFloat(
                content = {
                    Image(
                        painter = painterResource(id = drawable.ic_comment_white),
                        contentDescription = null
                    )
                },
                login = {
                    loginCallback.launch(it)
                },
                onClick = {
                    if (FengSettings.isLogin()) {
                        commentState.actions.show()
                    }
                },
                article = articleLiveData.value
            )
        }
    ) {
        SmartRefreshLayout(
            modifier = Modifier.padding(it),
            state = refreshState,
            onLoad = {
                //利用这个读取更多的热门文章
                val tags = articleLiveData.value?.keywordsMap?.keys?.map {
                    // Each keyword of the current article becomes a tag with a fixed weight of 5
                    // for the related-article request; with no article or keywords the list is
                    // null.
                    EinsteinRecomReq.Tags().apply {
                        tag = it
                        weight = 5
                    }
                }
                viewModel.hotArticle(tags)
            },
            showLoading = more.value,
            removeContent = true,
            loadingContent = {
                required(page = StaticArticleType.REFRESH_HOT)
            }
        ) {
            ArticleDetailsContent(
                listState = listState,
                model = articleLiveData.value,
                paddingValues = PaddingValues(15.dp),
                user = {

                },
                read = {
                    detailsState.actions.show()
                },
                bottom = {
                    Box(modifier = Modifier.padding(15.dp))
                },
                recommend = {
                    ArticleHeaderTag(text = "查看更多相关内容".highLight { textSize = 16.sp })
                },
                comment = {
                    //评论
                    viewModel.page {
                        // The page content is typed as a general scope, so it is cast to reach
                        // CommentColumn; the cast fails at runtime if the view model supplies
                        // another scope.
                        with(this as ArticleCommentScreenScope) {
                            CommentColumn(type = 1)
                        }
                    }
                },
                extra = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp, vertical = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        DanmakuFloat(
                            modifier = Modifier.weight(1F),
                            danmakuModel = viewModel.danmakuModel,
                            onSubmit = { text, duration ->
                                viewModel.releaseDanmaku(text, duration)
                            }
                        )

                        CircleImageView(
                            modifier = Modifier
                                .size(30.dp)
                                .clip(shape = CircleShape)
                                .clickable {
                                    shareSubmit()
                                },
                            model = globalArticleViewModel.latestShareStatus?.shareImage,
                            contentScale = ContentScale.Crop
                        )

                        Box(modifier = Modifier.width(20.dp))

                        Text(
                            text = "分享领红包",
                            color = LocalContentColor.current.copy(alpha = 0.7F),
                            fontSize = 13.sp
                        )
                    }
                },
                pageState = pageState,
                request1 = {
                    viewModel.rewardList { cache ->
                        with(this as ArticleRewardScreenScope) {
                            // Same cast as for comments, here to the reward scope.
                            RewardContent(cache = cache, modifier = it)
                        }
                    }
                },
                request2 = {
                    ArticleReward {
                        loginCallback.launch(it)
                    }
                },
                hotArticles = viewModel.hotArticles,
                hotClick = { item ->
                    viewModel.selectArticle(item, manual = false)
                    scope.launch {
                        // Picking a related article replaces the content in place, so the list
                        // jumps back to the top instead of staying at the old scroll offset.
                        listState.scrollToItem(0)
                    }

                }
            )
        }
    }

    //阅读
    AnimatedVisibility(
        visible = detailsState.show,
        enter = fadeIn() + slideInVertically {
            // The offset equals the full height, so the reading panel slides in from below and
            // leaves the same way.
            it
        },
        exit = fadeOut() + slideOutVertically {
            it
        }
    ) {
        ArticleBookDetailsContent(
            detailsState = detailsState
        )
    }

    // Runs once per composition entry and loads only when no article is cached, so returning to
    // the screen does not reload.
    LaunchedEffect(Unit) {
        if (viewModel.article.value == null) {
            val result = viewModel.xcContent()
            result.onFailure {
                pageState =
                    PageState.ERROR.obtain(
                        StateData.defaultErrorData(it.message)
                    )
            }
            result.getOrNull()?.let {

                pageState = PageState.CONTENT.obtain()

                // The list is made non-null before the size check below, so the placeholder can
                // always be added.
                if (it.pointLikes == null) {
                    it.pointLikes = mutableListOf()
                }
                //打赏数量多于点赞用户时 补充一个占位view
                val honor = (it.rewardCount ?: 0) > (it.pointLikes?.size ?: 0)
                if (honor) {
                    it.pointLikes?.add(EinsteinPointLike(-1))
                }

                // The article is published only after the placeholder is added, so observers never
                // see the list without it.
                viewModel.article.value = it
                viewModel.collectionStatus.value = it.collectionStats
                if (viewModel.want2Comment) {
                    ToastUtil.showToast("查看评论")
                    delay(1.seconds)
                    // Index 7 is where the comment section sits in the content list; the
                    // one-second delay lets the toast show and the list lay out before scrolling.
                    listState.animateScrollToItem(7)
                }
            }
        }
    }
}
