/*
 * Shows the user's own article comments as a list with pull-to-refresh and paging.
 * XcMyCommentScreen holds the page state and two suspend loaders that work through
 * XcMyCommentViewModel. The refresh loader resets the page to 1 and replaces the list, while the
 * load-more loader moves to the next page and appends to it. Both loaders update the swipe
 * indicator flags and the page state. The view model's comments LiveData is the shared state: the
 * loaders write to it, and the screen observes it to fill a LazyColumn. Each row is drawn by
 * BuildCommentItem, which shows the comment or reply, quotes the original when it is a reply, and
 * adds a preview of the article that opens it on tap.
 */
package com.lornera.app.v3.wemedia.mine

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DetailsComment
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.utils.fontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcMyCommentScreen(
    modifier: Modifier = Modifier,
    model: XcMyCommentViewModel = viewModel()
) {
    val context = LocalContext.current
    // Coroutines for refresh, load-more and retry are started from click and gesture callbacks in
    // this scope, so they are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // With enterAlways, the medium app bar collapses as the list scrolls up and comes back on any
    // downward scroll. It is wired to the Scaffold through nestedScroll below.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // LiveData is read as Compose state, so each assignment to model.comments by a loader
    // recomposes the list.
    val comments by model.comments.observeAsState()
    // Defaults to true, so load-more stays enabled and the loading footer shows before the view
    // model has published a value.
    val hasMore by model.hasMore.observeAsState(true)
    // Computed only once, because remember has no key. A null list gives LOADING, a non-empty list
    // gives CONTENT and an empty list gives EMPTY. After that, only the loaders below change it.
    var pageState by remember {
        mutableStateOf(
            when {
                comments == null -> PageState.LOADING.obtain()
                !comments.isNullOrEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }
    // The list and the back-to-top button share this state, so the button can scroll the list back
    // to its first item.
    val listState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    // The refresh and load-more indicators are driven by hand through isRefreshing and isLoading.
    // Each loader has to clear its own flag on both outcomes, or the spinner stays visible.
    val smartRefreshState = rememberUltraSwipeRefreshState()
    // Sets hasMore back to true and page back to 1 before fetching, so a refresh after reaching
    // the end enables paging again. A successful result replaces the whole list rather than
    // appending to it.
    val refreshData: suspend () -> Unit = {
        model.hasMore.value = true
        model.page = 1
        model.xcCommentList().onFailure {
            // A failed refresh swaps the whole content area for the error layout and its message,
            // and stops the header spinner.
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            smartRefreshState.isRefreshing = false
        }.onSuccess {
            pageState = PageState.CONTENT.obtain()
            smartRefreshState.isRefreshing = false
            // Written last, after pageState is set to CONTENT, so the list appears as soon as the
            // new data recomposes.
            model.comments.value = it
        }
    }
    // Raises the page number before the request, so the fetch asks for the next page. For example,
    // page 1 becomes 2 and a reply of 10 items extends 20 shown comments to 30.
    val loadMore: suspend () -> Unit = {
        smartRefreshState.isLoading = true
        model.page++
        model.xcCommentList().onFailure {
            // Any failed page also switches the whole screen to the error layout, not just the
            // footer.
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            smartRefreshState.isLoading = false
        }.onSuccess {
            pageState = PageState.CONTENT.obtain()
            smartRefreshState.isLoading = false
            // Appends to the list observed at the time of the call. A null page adds nothing
            // through orEmpty, and a null current list stays null.
            model.comments.value = comments?.plus(it.orEmpty())
        }
    }
    // Keyed on Unit, so it runs once when the screen enters composition and performs the first
    // load.
    LaunchedEffect(Unit) {
        refreshData()
    }
    Scaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            MediumTopAppBar(
                title = {
                    Text(
                        "文章评论",
                        color = colorResource(id = R.color.white)
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = remember(onBackPressedDispatcherOwner) {
                        { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }
                    }) {
                        // The click lambda is remembered per back dispatcher owner and sends a
                        // normal back press, so this button behaves the same as the system back
                        // action.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back_black_v1_24dp),
                            tint = colorResource(id = R.color.white)
                        )
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                ),
                scrollBehavior = topAppBarScrollBehavior
            )
        }
    ) { innerPadding ->
        UltraSwipeRefresh(
            state = smartRefreshState,
            onRefresh = {
                smartRefreshState.isRefreshing = true
                scope.launch { refreshData() }
            },
            onLoadMore = {
                scope.launch { loadMore() }
            },
            modifier = Modifier.consumeWindowInsets(innerPadding),
            loadMoreEnabled = hasMore,
            headerIndicator = {
                ClassicRefreshHeader(it)
            },
            footerIndicator = {
                if (hasMore) {
                    // The same hasMore flag also sets loadMoreEnabled. Once it is false, pulling
                    // up no longer loads, and the no-more footer is shown instead of the spinner.
                    ClassicRefreshFooter(it)
                } else
                    DefaultNoMoreRefreshFooter()
            }
        ) {
            // Shows loading, empty, error or the list according to pageState. Retry runs the same
            // refresh loader, which resets paging to the first page.
            DefaultStateLayout(
                pageStateData = pageState,
                onRetry = { scope.launch { refreshData() } }
            ) {
                // Wraps the list so the back-to-top button can appear over it and use the shared
                // listState.
                BoxWithBackToTopButton(lazyListState = listState) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // Until the first result arrives, comments is null and the list renders no
                        // rows.
                        items(comments ?: listOf()) {
                            BuildCommentItem(
                                it
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one comment as a row: an avatar, a name and counter line, a time and kind label, and the
 * text. A quoted box follows for replies, then the article preview. Most fields are taken from
 * commentReply first, then commentReplyOn, then the comment's own fields. For example, an entry
 * with commentReply set shows the reply's author, time and text.
 */
@Composable
private fun BuildCommentItem(comment: DetailsComment, modifier: Modifier = Modifier, model: XcMyCommentViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier.fillMaxWidth().background(color = colorResource(id = R.color.white))
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Same fallback order as the other fields, ending at userImage. The image is clipped to a
        // circle before the border, so the ring follows the clipped edge.
        AsyncImage(
            model = comment.commentReply?.userAvatar ?: comment.commentReplyOn?.userAvatar
            ?: comment.userImage,
            modifier = Modifier.clip(CircleShape).size(40.dp)
                .border(
                    1.dp,
                    colorResource(id = R.color.grey_v2),
                    shape = CircleShape
                )
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(
                modifier = Modifier.padding(end = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Resolves the name the same way and falls back to an empty string, so Text always
                // gets a non-null value.
                Text(
                    text = (comment.commentReply?.userName ?: comment.commentReplyOn?.userName
                    ?: comment.userName) ?: "",
                    color = colorResource(id = R.color.black_v1),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Weighted spacer that pushes the counter glyphs to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = buildAnnotatedString {
                        // A null goodStatus counts as 0. Any positive value draws the first glyph
                        // in green, and otherwise the second glyph is drawn plain. Both glyphs
                        // depend on the icon font set on this Text.
                        if ((comment.goodStatus ?: 0) > 0) {
                            withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.green_v5)
                                )
                            ) {
                                append("\ue645 ")
                            }
                        } else {
                            append("\ue64b ")
                        }
                        // The count is shown only when it is above 0. A value of 3 renders the
                        // glyph followed by "3", while 0 or null leaves the glyph alone.
                        if ((comment.commentsNumber ?: 0) > 0) {
                            append(comment.commentsNumber.toString())
                        }
                    },
                    color = colorResource(
                        id = R.color.grey
                    ),
                    fontFamily = FontFamily(context.fontIconfont),
                    maxLines = 1
                )
            }
            Text(
                buildAnnotatedString {
                    // Cuts the time at its last colon to drop the final field, so "12:30:45"
                    // becomes "12:30". A time without a colon is kept whole.
                    append(
                        (comment.commentReply?.comTime ?: comment.commentReplyOn?.comTime
                        ?: comment.commentsTime)?.substringBeforeLast(":")
                    )
                    withStyle(SpanStyle(color = colorResource(id = R.color.black_v1))) {
                        // Labels the entry as 回复 (reply) when either reply object exists, and as
                        // 评论 (comment) otherwise.
                        append(" · ${if (comment.commentReply != null || comment.commentReplyOn != null) "回复" else "评论"}")
                    }
                },
                color = colorResource(id = R.color.grey_v4),
                fontSize = 10.sp
            )
            // Lets the user select and copy the comment text.
            SelectionContainer(
                modifier = Modifier.padding(top = 5.dp)
            ) {
                Text(text = (comment.commentReply?.comValue ?: comment.commentReplyOn?.comValue
                ?: comment.commentsValue ?: ""))
            }
            // The quoted box appears only for entries with commentReply. It names the comment's
            // own userName and shows the text being replied to, taking commentReplyOn's text first
            // and then commentsValue.
            if (comment.commentReply != null) {
                Column(
                    modifier = Modifier.fillMaxWidth().clip(
                        RoundedCornerShape(10.dp)
                    )
                        .border(
                            1.dp,
                            colorResource(
                                id = R.color.grey_v4
                            ),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append("回复 ")
                            withStyle(style = SpanStyle(color = colorResource(id = R.color.black_v1))) {
                                append(comment.userName.toString())
                            }
                            append(" 的评论")
                        },
                        color = colorResource(id = R.color.grey_v3)
                    )
                    Text(
                        (comment.commentReplyOn?.comValue ?: comment.commentsValue).toString()
                    )
                }
            }
            // Article preview strip. It is clipped before clickable so the ripple keeps the
            // rounded corners. A tap opens ArticleDetailsActivity with detaisKeyID, or 0 when that
            // is null, but only when content.valid is 1. Any other value makes the tap do nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(
                        RoundedCornerShape(10.dp)
                    )
                    .clickable {
                        comment.content.takeIf { it?.valid == 1 }?.also { newsMatchModel ->
                            context.startActivity(
                                ArticleDetailsActivity.newIntent(
                                    context,
                                    comment.detaisKeyID ?: 0
                                )
                            )
                        }
                    }
                    .background(color = colorResource(id = R.color.grey_v2)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                when {
                    // Only valid content gets a preview. The non-null assertion relies on this
                    // condition already having read content as non-null.
                    comment.content?.valid == 1 -> {
                        // Preview: the first image or video entry, then the first text entry
                        comment.content!!.xcAddressModels.firstOrNull { it.type == 0 || it.type == 1 }?.also { prePostModel ->
                            Box(contentAlignment = Alignment.TopStart) {
                                // A type 0 entry uses cover and a type 1 entry uses videoImageURL.
                                // The image is cropped into a 50dp square.
                                AsyncImage(
                                    model = when (prePostModel.type) {
                                        0 -> prePostModel.cover
                                        else -> prePostModel.videoImageURL
                                    },
                                    modifier = Modifier.size(50.dp),
                                    contentScale = ContentScale.Crop
                                )
                                // Only type 0 gets the semi-transparent round play icon over the
                                // thumbnail. Type 1 shows the image alone.
                                when (prePostModel.type) {
                                    0 ->
                                        Icon(
                                            painter = painterResource(id = R.drawable.play_button),
                                            modifier = Modifier
                                                .padding(10.dp)
                                                .size(30.dp)
                                                .alpha(0.7f)
                                                .clip(CircleShape)
                                                .border(
                                                    1.dp,
                                                    colorResource(id = R.color.transparency_white_80),
                                                    shape = CircleShape
                                                )
                                                .background(Color.White)
                                        )
                                }
                            }
                        }
                        // Beside the thumbnail, shows the text of the first type 4 entry. If there
                        // is none, the strip holds only the image, or nothing.
                        comment.content.xcAddressModels.firstOrNull { it.type == 4 }?.also { preWeiboModel ->
                            Text(
                                text = preWeiboModel.text ?: "",
                                fontSize = 16.sp,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(horizontal = 10.dp)
                            )
                        }
                    }

                    else -> {
                        // When the content is not valid, a centred notice explains why. A valid
                        // value of 0 shows "deleted by the publisher", -1 shows "deleted", and any
                        // other value, including a null content, shows "temporarily unavailable".
                        Text(
                            text = when (comment.content?.valid) {
                                0 -> "该内容已被发布者删除"
                                -1 -> "该内容已被删除"
                                else -> "该内容暂时不可访问"
                            },
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
