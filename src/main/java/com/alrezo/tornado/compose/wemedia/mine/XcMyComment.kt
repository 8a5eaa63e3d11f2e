/*
 * Shows the signed-in user's comment history as a pull-to-refresh, paged list under a collapsing
 * top bar, with one card per comment. XcMyCommentScreen reads the comments and hasMore LiveData
 * from XcMyCommentViewModel. Its refreshData and loadMore lambdas set the view model's page, call
 * xcCommentList, and write the result back into comments. They also update the shared pageState
 * and the refresh/loading flags of the swipe-refresh state. BuildCommentItem renders one
 * DetailsComment, choosing the reply, the replied-to comment or the comment itself as the source
 * of each shown field, and links to the article when its content is still valid.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.DetailsComment
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Screen entry point: a first refresh runs once on entry, then swipe gestures and the retry button
 * re-run refreshData, and reaching the list end runs loadMore.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcMyCommentScreen(
    modifier: Modifier = Modifier,
    model: XcMyCommentViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collapses the top bar as the list scrolls down and brings it back on any upward scroll; the
    // scaffold wires this in through nestedScroll.
    val behavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val comments by model.comments.observeAsState()
    // hasMore is treated as true until the LiveData emits, so the load-more footer is enabled from
    // the start.
    val hasMore by model.hasMore.observeAsState(true)

    // The initial state is computed only on first composition: a null list shows LOADING, a
    // non-empty list shows CONTENT and an empty list shows EMPTY. Later changes to comments do not
    // re-run this block; only refreshData and loadMore change pageState afterwards.
    val pageState = remember {
        val commentList = comments
        mutableStateOf(
            when {
                commentList == null -> {
                    obtain(PageState.LOADING)
                }
                commentList.isNotEmpty() -> {
                    obtain(PageState.CONTENT)
                }
                else -> {
                    obtain(PageState.EMPTY)
                }
            }
        )
    }

    val listState = rememberLazyListState()
    DefaultLoadingDialog(rememberLoadingState())

    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on model and refreshState so recompositions reuse the same suspend lambda instead of
    // building a new one.
    val refreshData = remember(model, refreshState) {
        // Resets paging to page 1 and re-enables load-more before fetching, then replaces the
        // whole list on success. Both outcomes clear isRefreshing, so the header indicator never
        // stays stuck.
        suspend {
            model.hasMore.value = true
            model.page = 1
            model.xcCommentList().onFailure { e ->
                pageState.value = obtain(PageState.ERROR, StateData.Companion.defaultErrorData(e.message))
                refreshState.isRefreshing = false
            }.onSuccess {
                pageState.value = obtain(PageState.CONTENT)
                refreshState.isRefreshing = false
                // The fetched page replaces the list rather than being appended, so a refresh
                // drops earlier pages.
                model.comments.value = it
            }
        }
    }

    // Keyed on comments so the lambda always sees the current list when appending the next page.
    val loadMore = remember(refreshState, model, comments) {
        suspend {
            refreshState.isLoading = true
            // The page number is advanced before the request, so xcCommentList fetches the next
            // page; for example, after refresh page goes from 1 to 2.
            model.page++
            model.xcCommentList().onFailure { e ->
                pageState.value = obtain(PageState.ERROR, StateData.Companion.defaultErrorData(e.message))
                refreshState.isLoading = false
            }.onSuccess {
                pageState.value = obtain(PageState.CONTENT)
                refreshState.isLoading = false
                // Appends the new page to the current list; if comments is still null, the safe
                // call yields null and the fetched items are not shown.
                model.comments.value = comments?.plus(it)
            }
        }
    }

    // Keyed on Unit, so the first refresh runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        refreshData()
    }

    Scaffold(
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            MediumTopAppBar(
                title = { Text("我的评论") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                        // Back arrow forwards to the activity's back dispatcher; when there is no
                        // dispatcher owner, the click does nothing.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            tint = colorResource(R.color.white),
                            contentDescription = "Localized description"
                        )
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white),
                ),
                scrollBehavior = behavior,
            )
        },
    ) { paddingValues ->
        UltraSwipeRefresh(
            state = refreshState,
            onRefresh = {
                refreshState.isRefreshing = true
                scope.launch {
                    // isRefreshing is set to true before launching, and refreshData resets it to
                    // false on both success and failure.
                    refreshData()
                }
            },
            onLoadMore = {
                scope.launch {
                    // loadMore sets and clears isLoading itself, so nothing is set here before
                    // launching.
                    loadMore()
                }
            },
            modifier = Modifier.consumeWindowInsets(paddingValues),
            loadMoreEnabled = hasMore,
            headerIndicator = {
            },
            footerIndicator = {
                if (hasMore) {
                    // While more pages may exist, the classic footer tracks the load gesture;
                    // otherwise a static no-more footer replaces it.
                    ClassicRefreshFooter(it)
                } else {
                    DefaultNoMoreRefreshFooter()
                }
            },
        ) {
            // Chooses between the loading, empty, error and content layouts from pageState; retry
            // re-runs the full refresh from page 1.
            DefaultStateLayout(pageStateData = pageState.value, onRetry = {
                scope.launch {
                    refreshData()
                }
            }) {
                // Wraps the list with a back-to-top button that shares listState, so it can scroll
                // this same list.
                BoxWithBackToTopButton(listState) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        // Shadows the outer nullable list with a non-null one, so a null list
                        // renders as zero rows.
                        val comments = comments.orEmpty()
                        items(comments) {
                            BuildCommentItem(
                                comment = it,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One comment card: avatar, name, like/count glyphs, time and kind, text, an optional quoted
 * original, and an article preview row.
 */
@Composable
private fun BuildCommentItem(
    comment: DetailsComment,
    modifier: Modifier = Modifier,
    model: XcMyCommentViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Field precedence used throughout the card: commentReply first, then commentReplyOn, then
        // the comment's own fields. For example, with no commentReply and a commentReplyOn whose
        // userAvatar is set, that avatar is shown.
        val avatar = comment.commentReply?.userAvatar
            ?: comment.commentReplyOn?.userAvatar
            ?: comment.userImage
        // The clip and border share CircleShape, so the 1dp ring follows the circular crop of the
        // 40dp avatar.
        AsyncImage(
            avatar,
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
                .border(
                    1.dp,
                    colorResource(R.color.grey_v2),
                    CircleShape
                ),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(end = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same precedence as the avatar, with an empty string when every source is null,
                // so Text always gets a value.
                val name = comment.commentReply?.userName
                    ?: comment.commentReplyOn?.userName
                    ?: comment.userName
                    ?: ""
                Text(
                    name,
                    color = colorResource(R.color.black_v1),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The weighted spacer pushes the glyph text to the row's right edge after the
                // name.
                Spacer(Modifier.weight(1f))
                val goodStatus = comment.goodStatus
                Text(
                    buildAnnotatedString {
                        // Elvis binds tighter than the comparison, so a null goodStatus counts as
                        // 0; only a positive value selects the styled glyph.
                        if (goodStatus ?: 0 > 0) {
                            withStyle(
                                SpanStyle(colorResource(R.color.green_v5))  // 点赞
                            ) {
                                append("\ue645 ")
                            }
                        } else {
                            append("\ue64b ")
                        }
                        // The count is appended only when positive, so zero or null shows the
                        // glyph alone.
                        if (comment.commentsNumber ?: 0 > 0) {
                            append(comment.commentsNumber.toString())
                        }
                    },
                    color = colorResource(R.color.grey),
                    fontFamily = FontFamily(getFontIconfont(context)),
                    maxLines = 1
                )
            }
            // The time follows the same reply, then replied-to, then own-field precedence.
            val comTime = (comment.commentReply?.comTime
                ?: comment.commentReplyOn?.comTime
                ?: comment.commentsTime)
            Text(
                buildAnnotatedString {
                    // Drops everything after the last colon: "12:30:45" becomes "12:30". A string
                    // without a colon is kept whole.
                    append(comTime?.substringBeforeLast(":"))
                    withStyle(
                        SpanStyle(colorResource(R.color.black_v1))
                    ) {
                        // The label picks the comment wording when neither reply field is set and
                        // the reply wording otherwise.
                        append(" · ${if (comment.commentReply == null && comment.commentReplyOn == null) "评论" else "回复"}")
                    }
                },
                color = colorResource(R.color.grey_v4),
                fontSize = 10.sp
            )

            // Makes the comment text selectable so it can be copied; the text follows the same
            // field precedence, with an empty fallback.
            SelectionContainer(
                modifier = Modifier.padding(top = 5.dp)
            ) {
                val comValue = comment.commentReply?.comValue
                    ?: comment.commentReplyOn?.comValue
                    ?: comment.commentsValue
                    ?: ""
                Text(comValue)
            }

            // The quoted box appears only for replies, that is, when commentReply is set; a
            // commentReplyOn alone does not show it.
            if (comment.commentReply != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .border(
                            1.dp,
                            colorResource(R.color.grey_v4),
                            RoundedCornerShape(10.dp)
                        )
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        buildAnnotatedString {
                            append("回复 ")
                            withStyle(
                                SpanStyle(colorResource(R.color.black_v1))
                            ) {
                                // The header names the comment's own userName as the author being
                                // replied to.
                                append(comment.userName.toString())
                            }
                            append(" 的评论")
                        },
                        color = colorResource(R.color.grey_v3),
                    )
                    // The quoted text prefers the replied-to comment's value and falls back to
                    // this comment's own commentsValue.
                    val commentValue = comment.commentReplyOn?.comValue ?: comment.commentsValue
                    Text(commentValue.toString())
                }
            }

            // clip comes before clickable, so the touch ripple is cut to the rounded 10dp shape.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        // Opening the article is allowed only when valid equals 1; a null
                        // detaisKeyID is passed as 0.
                        if (comment.content?.valid == 1) {
                            context.startActivity(
                                ArticleDetailsActivity.newIntent(
                                    context,
                                    comment.detaisKeyID ?: 0
                                )
                            )
                        }
                    }
                    .background(colorResource(R.color.grey_v2)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val contentValid = comment.content?.valid
                if (contentValid == 1) {
                    // Takes the first media entry of type 0 or 1. A type 0 entry uses cover and
                    // gets a play overlay; a type 1 entry uses videoImageURL and has no overlay.
                    comment.content?.xcAddressModels
                        ?.firstOrNull { it.type == 0 || it.type == 1 }
                        ?.let {
                            Box {
                                val image = if (it.type == 0) it.cover else it.videoImageURL
                                AsyncImage(
                                    image,
                                    modifier = Modifier.size(50.dp),
                                    contentScale = ContentScale.Crop,
                                )
                                if (it.type == 0) {
                                    // The fully qualified name selects the helper Icon over the
                                    // material Icon imported by this file.
                                    com.alrezo.tornado.compose.helper.Icon(
                                        painterResource(R.drawable.play_button),
                                        Modifier
                                            .padding(10.dp)
                                            .size(30.dp)
                                            .alpha(0.7f)
                                            .clip(CircleShape)
                                            .border(
                                                1.dp,
                                                colorResource(R.color.transparency_white_90),
                                                CircleShape
                                            )
                                            .background(Color.White)
                                    )
                                }
                            }
                        }
                    // Separately takes the first type 4 entry and shows its text, with an empty
                    // string when the text is null.
                    comment.content?.xcAddressModels
                        ?.firstOrNull { it.type == 4 }
                        ?.let {
                            val text = it.text ?: ""
                            Text(
                                text,
                                modifier = Modifier.padding(horizontal = 10.dp),
                                fontSize = 16.sp,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                } else {
                    // Any valid value other than 1 lands here: -1 and 0 each get their own
                    // message, and every other value, including null, gets a general message.
                    val textRes = when (contentValid) {
                        -1 -> "该内容已被删除"
                        0 -> "该内容已被发布者删除"
                        else -> "该内容暂时不可访问"
                    }
                    Text(
                        textRes,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
