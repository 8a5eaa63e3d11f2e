/*
 * Renders a paged, pull-to-refresh list of history records, showing each record either as a user
 * row or as an article card. The screen observes the view model's histories and hasMore LiveData,
 * and two remembered suspend lambdas write back to them. Refresh resets the page to 1 and replaces
 * the list, while load-more advances the page and appends to it. Both lambdas also update the
 * shared pageState and clear the swipe state's refreshing or loading flag. A LaunchedEffect starts
 * the first refresh once, and each row picks its layout by whether the record carries a usermodel.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultHeader
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.HistoryRecord
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Screen entry point: pageState decides whether the state layout shows loading, error, empty or
 * the list, and the swipe container wraps that state layout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcMyHistoriesScreen(modifier: Modifier = Modifier,
                          model: XcMyHistoriesViewModel = viewModel(),
){
    val histories by model.histories.observeAsState()
    // hasMore reads as true until the LiveData holds a value, so load-more starts out enabled.
    val hasMore by model.hasMore.observeAsState(true)
    // Computed once, because remember has no keys: a null list starts in LOADING, while a list the
    // view model already holds starts in CONTENT or EMPTY. After that, only refreshData and
    // loadMore change it.
    val pageState = remember {
        mutableStateOf(histories.run {
            when {
                this == null -> PageState.LOADING.obtain()
                isNotEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        })
    }
    // The same list state is shared by the LazyColumn and the back-to-top wrapper, so the wrapper
    // follows the list's scroll position.
    val listState = rememberLazyListState()
    DefaultLoadingDialog(state = rememberLoadingState())
    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on histories, so the lambda is rebuilt whenever the list changes. Before requesting,
    // it re-enables load-more and resets to page 1, so a pull-to-refresh after reaching the end
    // can page again.
    val refreshData: suspend () -> Unit = remember(model, refreshState, histories) {{
        model.hasMore.value = true
        model.page = 1
        model.xcHistoryRecords().apply {
            // On failure the whole list is swapped for the error state and the spinner is cleared.
            // The previously loaded list stays in the LiveData.
            this@apply.onFailure { error ->
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
                refreshState.isRefreshing = false

            }
            this@apply.onSuccess { value ->
                pageState.value = PageState.CONTENT.obtain()
                refreshState.isRefreshing = false
                // Replacing the LiveData value recomposes the screen and rebuilds both lambdas
                // with the new list.
                model.histories.value = value
                println("histories: $histories")
            }
        }

    }}
    // The histories key matters here: without it, the lambda would keep the list captured at first
    // composition and append to a stale copy.
    val loadMore: suspend () -> Unit = remember(refreshState, model, histories) {{
        refreshState.isLoading = true
        // The page is advanced before the request and rolled back on failure, so a failed
        // load followed by another load-more requests that page again.
        model.page += 1
        model.xcHistoryRecords().apply {
            this@apply.onFailure { error ->
                model.page -= 1
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
                refreshState.isLoading = false
            }
            this@apply.onSuccess { value ->
                pageState.value = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                // Appends the new page to the list current when the lambda was built. If that list
                // is still null, the result is null, so the list stays empty.
                model.histories.value = histories?.plus(value)
            }
        }
    }}

    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the initial load runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        refreshData()
    }
    // The same behavior feeds the Scaffold's nestedScroll and the top bar, so scrolling the list
    // collapses and reveals the medium app bar.
    val behavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            val onBackPressedOwner = LocalOnBackPressedDispatcherOwner.current
            MediumTopAppBar(
                title = {Text("我的助力")},
                modifier = Modifier.fillMaxWidth(), colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
                scrollBehavior = behavior,
                windowInsets = WindowInsets.statusBars,
                navigationIcon = {
                    IconButton(onClick = {
                        onBackPressedOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        Icon(painter = painterResource(id = R.drawable.ic_xc_arrow_left), tint = Color.Black, modifier = Modifier.size(20.dp), contentDescription = null)
                    }

                }
            )
        }
    ) { paddingValues ->
        UltraSwipeRefresh(
            state = refreshState,
            modifier = Modifier.padding(paddingValues).consumeWindowInsets(paddingValues),
            onLoadMore = {
                scope.launch { loadMore() }
            },
            loadMoreEnabled = hasMore,
            onRefresh = {
                refreshState.isRefreshing = true
                scope.launch { refreshData() }
            },
            headerIndicator = {
                DefaultHeader(it,post = false)
            },
            footerIndicator = {
                if (hasMore){ ClassicRefreshFooter(it) } else {
                    // Once hasMore is false, the footer switches to the no-more indicator, and
                    // loadMoreEnabled turns load-more off as well.
                    DefaultNoMoreRefreshFooter()
                }
            }
        ) {
            // The state layout's retry runs refreshData directly. Unlike the pull gesture, it does
            // not set isRefreshing first.
            DefaultStateLayout(
                data = pageState.value, onRefresh = {
                    scope.launch { refreshData() }
                }
            ) {
                BoxWithBackToTopButton(lazyListState = listState, showAfterIndex = 2) {
                    LazyColumn(modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)), state = listState, contentPadding = PaddingValues(bottom = 60.dp)){
                        // A record with a usermodel gets the user row. Any other record goes to
                        // the article row, which reads contents with !!, so a record with neither
                        // throws NullPointerException.
                        items(histories ?: emptyList()) { history ->
                            if (history.usermodel != null) {
                                BuildUserItem(history)
                            } else {
                                BuildArticleTinyItem(history)
                            }

                        }
                    }
                }
            }
        }
    }
}

/**
 * User row: name, visit count with last-visit time, avatar and an attention button. Tapping the
 * row opens that user's home activity.
 */
@Composable
internal fun BuildUserItem(
    record: HistoryRecord,
    modifier: Modifier = Modifier,
    model: XcMyCollectionViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Returns before emitting anything when the record has no usermodel, so such a record renders
    // as nothing here.
    val content = record.usermodel ?: return
    ListItem(headlineContent = { Text(content.userName) }, supportingContent = {
        Text(text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = colorResource(id = R.color.orange))) {
                // A null visit count shows as 0.
                append("共${content.visits ?: 0}次")
            }
            // substringBeforeLast drops the part after the last colon, so "12:30:45" shows as
            // "12:30". A value with no colon is shown whole, and a null creatime prints as the
            // text null.
            append(" · 最近 ${record.creatime?.substringBeforeLast(":")}")
        }, fontSize = 13.sp)
    }, leadingContent = {
        AsyncImage(url = content.userImage, modifier = Modifier
            .clip(CircleShape)
            .size(40.dp))
    }, trailingContent = {
        BuildAttentionButton(XcUserListDest(3, content.userID), content)
    }, modifier = Modifier.clickable {
        context.startActivity(XcUserHomeActivity.newIntent(context, content.userID))
    })
}

/**
 * Article card: an author line with visit info, an optional title with badges, and up to nine
 * media entries in a horizontal row. Tapping anywhere on the card opens the article details by
 * detaisKeyID.
 */
@Composable
internal fun BuildArticleTinyItem(
    record: HistoryRecord,
    modifier: Modifier = Modifier,
    model: XcMyCollectionViewModel = viewModel()
) {
    // Throws if the record has no contents, which the caller only rules out through the usermodel
    // check.
    val bean = record.contents!!
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    DefaultLoadingDialog(state = rememberLoadingState())
    
    // Modifier order matters here. The first 1dp padding sits outside both clickable and
    // background, so the list's grey shows as a gap between cards. The later 5dp padding sits
    // inside the white background.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
        .padding(vertical = 1.dp, horizontal = 0.dp)
        .clickable {
            context.startActivity(
                ArticleDetailsActivity.newIntent(
                    context,
                    bean.detaisKeyID
                )
            )
        }
        .background(colorResource(id = R.color.white))
        .padding(vertical = 5.dp, horizontal = 0.dp)
        .wrapContentSize()) {
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(10.dp)) {
            // 顶部区域
            AsyncImage(url = bean.userImage, modifier = Modifier
                .padding(end = 5.dp)
                .clip(CircleShape)
                .size(20.dp))
            // weight(1f) gives the name all the leftover width and pushes the visit text to the
            // row's end. Long names are cut with an ellipsis.
            Text(text = bean.userName ?: "", modifier = Modifier.weight(1f), fontSize = 14.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis)

            Text(text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = colorResource(id = R.color.orange))) {
                    // Unlike the user row, no fallback is given here, so the value is inserted as
                    // is.
                    append("共${bean.visits}次")
                }
                append(" · 最近 ${record.creatime?.substringBeforeLast(":")}")
            }, fontSize = 13.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
        }

        // 标题区域
        bean.xcAddressModels.find { it.type == 4 }?.let { address ->
            val inlineContent = mapOf(
                "topStatus" to InlineTextContent(Placeholder(38.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)) {
                    Image(painter = painterResource(id = R.drawable.ic_article_top_status), contentDescription = null)
                },
                "goodsStatus" to InlineTextContent(Placeholder(24.sp, 20.sp,
                    PlaceholderVerticalAlign.TextCenter)) {
                    Image(painter = painterResource(id = R.drawable.ic_article_goods_status), contentDescription = null)
                }
            )
            // The title only appears when an address model of type 4 exists, and that model's text
            // becomes the title. Badges are inline placeholders, sized 38×20 and 24×20 sp,
            // resolved through the inlineContent map.
            Text(text = buildAnnotatedString {
                // The string ids passed to appendInlineContent must match the map keys, or the
                // placeholder renders empty.
                if (bean.topStatus > 0) {
                    appendInlineContent("topStatus")
                }

                // The goods badge appears if any address model has type 5, independently of the
                // top badge. When both apply, the top badge comes first.
                if (bean.xcAddressModels.any { it.type == 5 }) {
                    appendInlineContent("goodsStatus")
                }
                append(address.text)
            }, modifier = Modifier
                .padding(bottom = 5.dp)
                .padding(horizontal = 10.dp), style = MaterialTheme.typography.titleMedium, fontSize = 18.sp, inlineContent = inlineContent)
        }

        // 图片 / 视频
        val resources = bean.xcAddressModels.filter {
            // Only types 0 and 1 count as media. takeIf turns an empty result into null, and
            // take(9) caps the count, so 12 matches give 9 items while none skips the row
            // entirely.
            it.type == 0 || it.type == 1
        }.takeIf {
            it.isNotEmpty()
        }?.take(9)

        resources?.let {
            val configuration = LocalConfiguration.current
            // The row's height follows the screen width: at 360dp wide it is 360 × 0.282 =
            // 101.52dp.
            val configurationWidth = configuration.screenWidthDp
            LazyRow(contentPadding = PaddingValues(horizontal = 10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height((configurationWidth * 0.282).dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                // Each media entry currently renders just its text.
                items(resources) { data ->
                    Text(text = data.text)
                }
            }
        }
    }
}
