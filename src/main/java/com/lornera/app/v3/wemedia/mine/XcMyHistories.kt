/*
 * Shows a paged list of browsing-history records loaded through XcMyHistoriesViewModel, and
 * renders each record as either a user row or an article card whose tap opens the matching
 * activity. The screen and the view model share state: the histories and hasMore LiveData plus the
 * mutable page counter. The refresh path resets page to 1 and replaces the list. The load-more
 * path bumps page and appends to the list. A screen-local pageState picks what DefaultStateLayout
 * shows, and the swipe-refresh state's isRefreshing and isLoading flags are cleared by the same
 * callbacks once each request settles.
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.HistoryRecord
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.zj.statelayout.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ties a swipe-to-refresh list with a collapsing medium app bar to the view model. Paging runs
 * through the refreshData and loadMore lambdas, which both call xcHistoryRecords and branch on its
 * Result.
 */
@Composable
fun XcMyHistoriesScreen(
    modifier: Modifier = Modifier,
    viewModel: XcMyHistoriesViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope:CoroutineScope = rememberCoroutineScope()
    // The behavior's nestedScrollConnection is attached to the Scaffold below and also passed to
    // the app bar, so scrolling the list collapses the bar and any downward scroll brings it back.
    val behavior: TopAppBarScrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior()
    val histories by viewModel.histories.observeAsState()
    // Defaults to true, so load-more stays enabled and the classic footer shows before the
    // LiveData has emitted anything.
    val hasmore by viewModel.hasMore.observeAsState(true)
    // Computed once from histories at first composition, because remember has no keys. Later list
    // changes never recompute it; only refreshData, loadMore and their results write to it. With
    // histories still null on entry, the screen starts in LOADING.
    val pageState = remember {
        mutableStateOf(when {
            histories == null -> { PageState.LOADING.obtain() }
            histories!= null && histories!!.isNotEmpty()-> { PageState.CONTENT.obtain() }
            else-> { PageState.EMPTY.obtain() }
        })
    }
    val listState = rememberLazyListState()
    val loadingRatio = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingRatio)
    val ultraSwipeRefreshState = rememberUltraSwipeRefreshState()

    // Keyed on histories so the lambda is rebuilt whenever the list changes. It sets hasMore back
    // to true and page to 1 before the request, so the view model fetches from the first page.
    // Both branches clear isRefreshing so the header indicator stops whatever the outcome.
    val refreshData:suspend ()-> Unit = remember(viewModel,ultraSwipeRefreshState,histories) {
        suspend {
            viewModel.hasMore.value = true
            viewModel.page = 1
            viewModel.xcHistoryRecords()
                .onFailure {
                    pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    ultraSwipeRefreshState.isRefreshing = false
                }.onSuccess {
                    pageState.value = PageState.CONTENT.obtain()
                    ultraSwipeRefreshState.isRefreshing = false
                    // Replaces the whole list rather than appending, so a refresh drops every page
                    // loaded before it.
                    viewModel.histories.value = it
                    println("histories: $histories")
                }
        }
    }
    // Keyed on histories so that the append in onSuccess uses the list as it stood at the latest
    // recomposition rather than a stale copy.
    val loadMore:suspend ()-> Unit = remember(ultraSwipeRefreshState,viewModel,histories) {
        suspend {
            // Set here by the lambda itself, and cleared in both result branches, so the footer
            // indicator spins only while this request is outstanding.
            ultraSwipeRefreshState.isLoading = true
            // The page is advanced before the request and rolled back on failure, so a retry
            // after a failed load asks for that page again.
            viewModel.page++
            viewModel.xcHistoryRecords()
                .onFailure {
                    viewModel.page--
                    pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    ultraSwipeRefreshState.isLoading = false
                }.onSuccess { list ->
                    pageState.value = PageState.CONTENT.obtain()
                    ultraSwipeRefreshState.isLoading = false
                    // Appends the new page to the remembered list. For example, 20 shown records
                    // plus a returned page of 10 gives 30. If histories is still null, the safe
                    // call leaves the value null and the list stays empty.
                    model@ viewModel.histories.value = histories?.plus(list)
                }
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition and loads the first page;
    // recompositions do not trigger it again.
    LaunchedEffect(Unit) {
        refreshData()
    }

    // The nested-scroll modifier sits on the Scaffold so that scroll events from the list inside
    // reach the app bar's scroll behavior.
    Scaffold(
        Modifier
            .nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current
            MediumTopAppBar(
                title = { Text("浏览记录") },
                Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                        // Pressing the navigation icon forwards to the activity's back dispatcher;
                        // the safe calls make it a no-op when no dispatcher owner is present.
                        IconTopAppBarBack()
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                ),
                scrollBehavior = behavior,
            )
        },
        content = {paddingValues->

            UltraSwipeRefresh(
                state = ultraSwipeRefreshState,
                onRefresh = {
                    ultraSwipeRefreshState.isRefreshing = true
                    scope.launch {
                        // isRefreshing is set to true before the coroutine starts, so the header
                        // indicator appears at once; refreshData sets it back to false when the
                        // request finishes.
                        refreshData()
                    }
                },
                onLoadMore = {
                    scope.launch {
                        // Launched on the screen's scope, so the request is cancelled if the
                        // screen leaves composition.
                        loadMore()
                    }
                },
                Modifier.padding(paddingValues).consumeWindowInsets(paddingValues),
                loadMoreEnabled = hasmore,
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { if (hasmore) {
                    // Shown while hasmore is true; otherwise the no-more footer replaces it,
                    // matching loadMoreEnabled, which also turns off.
                    ClassicRefreshFooter(it)
                } else {
                    DefaultNoMoreRefreshFooter()
                }}
            ) {

                // Switches between loading, empty, error and content according to pageState. Retry
                // reuses the full refresh path, so it resets the page counter too.
                DefaultStateLayout(pageStateData = pageState.value, onRetry = {
                    scope.launch {
                        refreshData()
                    }
                }) {
                    // Shares listState with the LazyColumn below so the button can read the scroll
                    // position and scroll the same list.
                    BoxWithBackToTopButton(lazyListState = listState, scrollItem = 2) {
                        // The grey list background shows through the 1 dp gaps each article card
                        // leaves around itself. The 60 dp bottom padding keeps the last row clear
                        // of the bottom edge.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            state = listState, contentPadding = PaddingValues(bottom = 60.dp)
                        ) {
                            // A null list renders no rows rather than failing.
                            val list = histories ?: emptyList<HistoryRecord>()
                            // A record is either a visited user or a visited article
                            items(list){ bean ->
                                if (bean.usermodel!= null) {
                                    // When a record has both a user and contents, the user row
                                    // wins. A record with neither still takes an item slot but
                                    // draws nothing.
                                    BuildUserItem(bean)
                                } else if(bean.contents!=null) {
                                    BuildArticleTinyItem(bean)
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Renders one visited user as a Material 3 list item. It shows the name, a supporting line with
 * visit count and last-visit time, an avatar, and a follow button.
 */
@Composable
private fun BuildUserItem(record:HistoryRecord, modifier: Modifier = Modifier, viewModel: XcMyCollectionViewModel = viewModel()){
    val context = LocalContext.current
    val scope:CoroutineScope = rememberCoroutineScope()
    // Returns before drawing anything when the record has no user; the caller already checks this,
    // so the early return only guards direct calls.
    val usermodel: UserBean.Content = record.usermodel?:return
    ListItem(
        headlineContent = { Text(usermodel.userName) },
        modifier = Modifier.clickable {
            // The whole row is clickable and opens the user's home activity for that userID.
            context.startActivity(XcUserHomeActivity.newIntent(context, usermodel.userID))
        },
        supportingContent = {
            Text(buildAnnotatedString { withStyle(SpanStyle(colorResource(id = R.color.orange))){
                // A null visit count shows as 0. The time keeps everything before its last colon,
                // so a value shaped like hh:mm:ss becomes hh:mm. A null creatime is interpolated
                // by Kotlin as the text null.
                append("共${usermodel.visits?:0}次")
            }; append(" · 最近 ${record.creatime?.let { it.substringBeforeLast(":")}}") }
                , fontSize = 13.sp)
        },
        leadingContent = { AsyncImage(usermodel.userImage, modifier = Modifier.clip(CircleShape).size(40.dp)) },
        trailingContent = { BuildAttentionButton(XcUserListDest(3,usermodel.userID),usermodel) },
    )
}

/**
 * Renders one visited article as a white card. It has a header row, an optional title with inline
 * badges, and an optional strip of media previews.
 */
@Composable
private fun BuildArticleTinyItem(record:HistoryRecord, modifier: Modifier = Modifier, viewModel: XcMyCollectionViewModel = viewModel()){
    // The non-null assertion relies on the caller only reaching here when contents is set; any
    // other call with null contents throws.
    val contents: EinsteinContentListModel.ContentBean = record.contents!!
    val context = LocalContext.current
    val scope:CoroutineScope = rememberCoroutineScope()
    DefaultLoadingDialog(loadingState = rememberLoadingState())
    val containerModifier = modifier.padding(vertical = 1.dp)
    // Modifier order matters: the 1 dp vertical padding sits outside clickable and background, so
    // the gap between cards stays grey and untappable. The white background and the 5 dp inner
    // padding both sit inside the clickable area.
    val clickModifier = containerModifier.clickable {
        context.startActivity(ArticleDetailsActivity.newIntent(context, contents.detaisKeyID))
    }
        .background(colorResource(R.color.white))
        .padding(vertical = 5.dp).wrapContentSize()
    Column(modifier = clickModifier,
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        // The name Text takes the leftover width through weight(1f), so the visit text on the
        // right keeps its natural size and a long name is ellipsized instead.
        Row(modifier = Modifier.padding(10.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AsyncImage(contents.userImage,modifier = Modifier.padding(end = 5.dp).clip(CircleShape).size(20.dp) )
            Text(
                text =  contents.userName ?: "",
                fontSize = 14.sp,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(colorResource(R.color.orange))){
                        // Unlike the user row, no default is applied here, so the count is printed
                        // exactly as the bean holds it.
                        append("共${contents.visits}次")
                    }
                    append(" · 最近 ${record.creatime?.let { it.substringBeforeLast(":")}}")
                },
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The title is taken from the first address model of type 4; a card without one has no
        // title line at all.
        val bean = contents.xcAddressModels.firstOrNull { it.type == 4 }
        if (bean != null) {
            // Each key in this map must match an appendInlineContent id below; the placeholder
            // sizes reserve room slightly wider than the required box widths (38 for 36) so the
            // badge is not clipped.
            val inlineContentMap = mapOf(
                Pair(
                    "topStatus",
                    InlineTextContent(
                        Placeholder(
                            width = 38.sp,
                            height = 20.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        // requiredWidth and requiredHeight ignore the placeholder's incoming
                        // constraints, so the badge box keeps its fixed 36 by 16 dp size, and the
                        // padding chain is applied inside that fixed width.
                        Box(
                            modifier = Modifier
                                .requiredWidth(36.dp)
                                .padding(end = 2.dp, start = 5.dp)
                                .requiredHeight(16.dp)
                                .background(
                                    color = Color(0x1AF19200),
                                    shape = RoundedCornerShape((2).dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = Color(0x80F19200),
                                    shape = RoundedCornerShape((2).dp)
                                )
                                .padding(horizontal = (3.5).dp)
                        ) { Text(
                            modifier = Modifier.align(alignment = Alignment.CenterStart),
                            color = Color(0xff666666),
                            style = TextStyle(
                                fontFamily = FontFamily.Default,
                                lineHeight = 1.5.em,
                                fontSize = 10.sp
                            ),
                            text = "置顶"
                        ) }
                    }),
                Pair(
                    "goodsStatus",
                    InlineTextContent(
                        Placeholder(
                            width = 38.sp,
                            height = 20.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        Box(
                            modifier = Modifier
                                .requiredWidth(36.dp)
                                .padding(end = 2.dp, start = 5.dp)
                                .requiredHeight(16.dp)
                                .background(
                                    color = Color(0x1AFF2852),
                                    shape = RoundedCornerShape((2).dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = Color(0x80FF2852),
                                    shape = RoundedCornerShape((2).dp)
                                )
                                .padding(horizontal = (3.5).dp)
                        ) { Text(
                            modifier = Modifier.align(alignment = Alignment.CenterStart),
                            color = Color(0xff666666),
                            style = TextStyle(
                                fontFamily = FontFamily.Default,
                                lineHeight = 1.5.em,
                                fontSize = 10.sp
                            ),
                            text = "商品"
                        ) }
                    })
            )

            Text(
                text = buildAnnotatedString {
                    // Badges are appended before the title text, so they lead the first line; each
                    // appended id is looked up in inlineContentMap when the text is laid out.
                    if (contents.topStatus > 0) {
                        appendInlineContent("topStatus")
                    }
                    // The second badge depends on the presence of any type 5 address model
                    // anywhere in the list, not just on the first one.
                    if (contents.xcAddressModels.any { it.type == 5 }) {
                        appendInlineContent("goodsStatus")
                    }
                    append(bean.text)
                },
                fontSize = 18.sp,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .padding(horizontal = 10.dp),
                inlineContent = inlineContentMap
            )
        }
        // At most nine media previews of type 0 or 1
        val videos = contents.xcAddressModels.filter { it.type == 0 || it.type == 1 }.ifEmpty { null }?.take(9)
        // ifEmpty turns an empty filter result into null, so a card without matching media skips
        // the LazyRow entirely instead of drawing an empty strip.
        if (videos != null) {
            // The strip height scales with screen width: on a 360 dp wide screen it is 360 × 0.282
            // = 101.52 dp. Each preview fills that height.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenWidthDp * 0.282).dp),
                contentPadding = PaddingValues(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            )
            {
                // The cover is preferred, and the video image URL is used only when cover is null.
                items(videos) { video ->
                    AsyncImage(video.cover ?: video.videoImageURL, modifier = Modifier.fillMaxHeight())
                }
            }
        }
    }
}

// Back arrow of the top app bar.
@Composable
private fun IconTopAppBarBack() {
    // The auto-mirrored arrow flips automatically in right-to-left layouts, so no separate icon is
    // needed for those locales.
    androidx.compose.material.Icon(
        imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回"
    )
}
