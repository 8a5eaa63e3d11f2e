/*
 * Shows one article's detail page. It loads the article once through the view model and feeds its
 * LiveData into a scaffold with a top bar, a bottom action bar, a comment button and a media panel
 * that slides in over the page. The like status and like count come from
 * globalArticleViewModel.likeState, filtered to this article's id, and fall back to the loaded
 * article's own values. The collect, like, share and comment actions share one loading state. An
 * action that needs a login first launches an activity, then replays that action from the integer
 * extra returned.
 */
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
import androidx.compose.runtime.key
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

/**
 * The default viewModel() comes from the current owner, so a loaded article can outlive this
 * composition, while the default ShareViewModel is remembered only for as long as this composition
 * lasts.
 */
@Composable
fun ArticleDetailsScreen(
    modifier: Modifier = Modifier, viewModel: ArticleDetailsViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() }
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val articleLiveData = viewModel.article.observeAsState()
    // The article's collectionStats is the value shown until the collection LiveData emits its own
    // value.
    val collectionStatus = viewModel.collectionStatus.observeAsState(articleLiveData.value?.collectionStats)

    // If the view model already holds an article, the page starts in CONTENT and the
    // LaunchedEffect below skips the fetch, so a retained article is not loaded twice.
    val pageState = remember { mutableStateOf(if (viewModel.article.value == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()) }
    val listState = rememberLazyListState()
    val showTop = remember {
        derivedStateOf {
            // The top bar title only appears once the reader has scrolled past the first two items.
            listState.firstVisibleItemIndex > 1
        }
    }

    val loadingState = rememberLoadingState(delayShow = 2.seconds)

    DefaultLoadingDialog(loadingState = loadingState)

    //监听点赞
    val likeStatusFlow = remember(articleLiveData.value?.goodStatus ?: 0) {
        // The filter reads articleLiveData.value each time an event arrives. A null event while no
        // article is loaded compares null to null and passes, so the filterNotNull that follows is
        // what drops it.
        globalArticleViewModel.likeState
            .filter { it?.second?.detaisKeyID == articleLiveData.value?.detaisKeyID }
            .filterNotNull()
            .map { it.second.goodStatus }
    }
    //点赞收藏 (keyed on the article, so the loaded article's status shows until a like event comes)
    val likeStatus = key(articleLiveData.value?.detaisKeyID) {
        // A key change restarts collectAsState, so a new article id first shows that article's own
        // goodStatus and does not carry over the previous article's value.
        likeStatusFlow.collectAsState(initial = articleLiveData.value?.goodStatus ?: 0)
    }

    //点赞数量
    val articleId = articleLiveData.value?.detaisKeyID ?: 0
    // articleId falls back to 0 when no article is loaded, so the remembered flow is rebuilt once
    // the real id arrives.
    val likeNumberStateFlow = remember(articleId) {
        globalArticleViewModel.likeState
            .filter { it?.second?.detaisKeyID == articleLiveData.value?.detaisKeyID }
            .filterNotNull()
            .map { it.second.goodNumber }
    }
    val likeNumber = key(articleId) {
        likeNumberStateFlow.collectAsState(initial = articleLiveData.value?.goodNumber ?: 0)
    }

    //分享底部状态
    val shareState = rememberShareBottomState()
    // The share menu gets an empty title until the article loads.
    val shareTitle = articleLiveData.value?.title ?: ""
    val platforms = generatePlatform(false, true)
    DefaultShareMenuBottom(
        title = shareTitle,
        shareViewModel = shareViewModel,
        platforms = platforms,
        shareBottomState = shareState,
        menusContent = {
            shareMenuItem(context, articleLiveData, shareState)
        }
    )

    //评论状态
    val commentState = rememberCommentBottomState()

    ArticleCommentBottom(commentBottomState = commentState, onSend = {
        commentClick(loadingState, scope, viewModel, commentState)
    })

    // These actions are kept as lambdas so that the login result callback below can rerun exactly
    // the same action after the user logs in.
    val collectionSubmit = {
        collectClick(loadingState, scope, viewModel, articleLiveData)
    }

    val goodSubmit = {
        likeClick(loadingState, scope, viewModel, articleLiveData)
    }

    val shareSubmit = {
        shareClick(shareViewModel, loadingState, shareState, scope, articleLiveData)
    }

    // The callback acts only when the result is RESULT_OK and FengSettings.isLogin() is true. If
    // the result Intent is null, the when receives null and no branch runs. An Intent without the
    // extra yields 0 and opens the comment sheet.
    val loginCallback = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            when (result.data?.getIntExtra("extra_type_int", 0)) {
                0 -> {
                    // Sets the flag directly, since the user has just logged in and no guard is
                    // needed here.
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

    // hasMore starts as true, so the list treats more content as available until the LiveData
    // reports otherwise.
    val more = viewModel.hasMore.observeAsState(initial = true)

    //阅读状态
    val detailsState = rememberArticleDetailsState()

    Scaffold(
        modifier = modifier,
        topBar = {
            ArticleDetailsTopBar(viewModel, showTop, shareState, articleLiveData)
        },
        bottomBar = {
            ArticleBottomBar(
                articleLiveData,
                loginCallback,
                context,
                collectionSubmit,
                goodSubmit,
                shareSubmit,
                collectionStatus,
                likeStatus,
                likeNumber
            )
        },
        isFloatingActionButtonDocked = true,
        floatingActionButtonPosition = FabPosition.End,
        floatingActionButton = {
            CommentFab(loginCallback, context, commentState, articleLiveData)
        }
    ) { paddingValues ->
        ArticleDetailsScaffoldContent(
            paddingValues = paddingValues,
            refreshState = refreshState,
            coroutineScope = scope,
            hasMore = more,
            viewModel = viewModel,
            pageStateLayoutData = pageState,
            listState = listState,
            items = articleLiveData,
            currentState = detailsState,
            launcher = loginCallback,
            context = context,
            // The author's reward button shares the article to earn rewards.
            onAction = shareSubmit,
        )
    }

    //阅读
    AnimatedVisibility(
        visible = detailsState.show,
        enter = fadeIn() + slideInVertically {
            // The offset equals the full height, so the media panel slides in from below and
            // leaves the same way.
            it
        },
        exit = fadeOut() + slideOutVertically {
            it
        }
    ) {
        ArticleVideoPanel(state = detailsState)
    }

    // Keyed on Unit, this effect runs once each time the screen enters composition. It is
    // cancelled when the screen leaves, which also cancels the delayed scroll below.
    LaunchedEffect(Unit) {
        if (viewModel.article.value == null) {
            val result = viewModel.xcContent()
            // On failure, the page switches to the ERROR state and carries the exception message.
            result.onFailure {
                pageState.value =
                    PageState.ERROR.obtain(
                        StateData.defaultErrorData(it.message)
                    )
            }
            result.getOrNull()?.let {

                // CONTENT is set before the article is published, so the content layout is already
                // in place when the LiveData update triggers recomposition.
                pageState.value = PageState.CONTENT.obtain()

                //打赏数量多于点赞用户时 补充一个占位view
                val honor = (it.rewardCount ?: 0) > (it.pointLikes?.size ?: 0)
                // For example, with rewardCount 5 and 3 pointLikes, 5 > 3 holds, so one
                // placeholder is appended and the list grows to 4. A null rewardCount counts as 0
                // and never adds a placeholder.
                if (honor) {
                    // orEmpty turns a null list into a list whose only entry is the placeholder
                    // with id -1.
                    it.pointLikes = it.pointLikes.orEmpty() + EinsteinPointLike(-1)
                }

                // Writing the value updates articleLiveData, which every state keyed on the
                // article id then picks up on recomposition.
                viewModel.article.value = it
                // The collection LiveData is reset from the freshly loaded article so that the
                // bottom bar reflects the server's status.
                viewModel.collectionStatus.value = it.collectionStats
                // When want2Comment is set, the page shows a toast, waits one second and then
                // animates the list to item index 7; all of this runs inside the effect's
                // coroutine.
                if (viewModel.want2Comment) {
                    ToastUtil.showToast("查看评论")
                    delay(1.seconds)
                    listState.animateScrollToItem(7)
                }
            }
        }
    }
}
