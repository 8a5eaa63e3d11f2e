/*
 * Shows the user's collected articles as a paged, pull-to-refresh list inside a full-page state
 * layout for loading, error and content. The list lives in the view model's collections LiveData,
 * and the paging position lives in its page and hasMore fields. refreshData and loadMore are the
 * writers here, and both also set the local page state and clear the swipe indicator. The first
 * refresh runs from a LaunchedEffect, and later ones come from the pull gesture or the retry
 * button. Each row is drawn by BuildArticleTinyItem, which opens the article on tap and calls
 * removeCollection from its button.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.AsyncImage
import androidx.compose.foundation.layout.fillMaxHeight
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.CollectionList
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.zj.statelayout.PageState

import kotlinx.coroutines.launch

/**
 * This opt-in marker on the declaration passes the experimental Material 3 requirement on, so
 * every caller must opt in as well.
 */
@ExperimentalMaterial3Api
@Composable
fun XcMyCollectionScreen(
    modifier: Modifier = Modifier,
    viewModel: XcMyCollectionViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The bar hides as the list scrolls up and returns on any downward scroll; this only works
    // because the Scaffold below forwards nested scroll events to it.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // collections stays null until the LiveData holds a value, and the list below treats null as
    // empty.
    val collections by viewModel.collections.observeAsState()

    // hasMore starts as true, so the footer shows the load indicator and load-more is enabled
    // before the first answer arrives.
    val hasMore by viewModel.hasMore.observeAsState(initial = true)
    // This initial value is computed once, when the composable first runs; later changes to
    // collections do not recompute it, so pageStateValue only moves through the refresh and
    // load-more callbacks below.
    var pageStateValue by remember {
        mutableStateOf(
            when {
                collections == null -> PageState.LOADING.obtain()
                // isNullOrEmpty on a non-null receiver is false only for a non-empty list, so this
                // branch means at least one collection; an empty list falls through to EMPTY.
                collections?.isNullOrEmpty() == false -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }
    // listState is shared by the LazyColumn and the back-to-top wrapper, so both act on the same
    // scroll position.
    val listState = rememberLazyListState()
    DefaultLoadingDialog(rememberLoadingState())
    // One swipe state carries both flags: refreshData clears isRefreshing and loadMore clears
    // isLoading, on success and on failure alike.
    val swipeRefreshState = rememberUltraSwipeRefreshState()

    // A refresh resets paging to page 1 and sets hasMore to true before querying, so the query
    // always fetches the first page and load-more is enabled again. The fetched list then
    // replaces, rather than extends, the current one.
    val refreshData: suspend () -> Unit = {
        viewModel.hasMore.value = true
        viewModel.page = 1
        val collectionsResult = viewModel.xcQueryCollection()
        collectionsResult.onFailure {
            // Any failed refresh shows the full-page error state, hiding rows that were already
            // loaded, and stops the refresh indicator so the gesture can be repeated.
            pageStateValue = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            swipeRefreshState.isRefreshing = false
        }
        collectionsResult.onSuccess {
            pageStateValue = PageState.CONTENT.obtain()
            swipeRefreshState.isRefreshing = false
            // The page state is set to CONTENT even when the returned list is empty, so an empty
            // result shows an empty list, not the EMPTY state.
            viewModel.collections.value = it
        }
    }

    // The page counter is advanced before the query, and a failure does not step it back, so the
    // next load-more asks for the page after the failed one.
    val loadMore: suspend () -> Unit = {
        swipeRefreshState.isLoading = true
        viewModel.page++
        val collectionsResult = viewModel.xcQueryCollection()
        collectionsResult.onFailure {
            // A failed load-more also replaces the whole list with the error state, not just the
            // footer.
            pageStateValue = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            swipeRefreshState.isLoading = false
        }
        collectionsResult.onSuccess {
            // For a loaded list of 20 rows and a returned page of 10, the list becomes 30 rows in
            // load order.
            pageStateValue = PageState.CONTENT.obtain()
            swipeRefreshState.isLoading = false
            // Appends the new page to the list captured at the last recomposition; if that list is
            // still null, the result is null and the loaded page is discarded.
            viewModel.collections.value = collections?.plus(it)
        }
    }

    // Keyed on Unit, so the first load runs once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // refreshData runs in the effect's scope, so leaving composition cancels the first load.
        refreshData()
    }

    // The nested scroll connection on the Scaffold receives scrolls from the list inside it, which
    // is what lets the top bar collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            MediumTopAppBar(
                title = { Text(text = "我的收藏") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                        // Close sends a back press through the dispatcher, so the host's back
                        // handling decides what happens; with no dispatcher owner, the tap does
                        // nothing.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
                scrollBehavior = scrollBehavior
            )
        },
        content = {
            UltraSwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {
                    swipeRefreshState.isRefreshing = true
                    scope.launch { refreshData() }
                },
                onLoadMore = { scope.launch { loadMore() } },
                loadMoreEnabled = hasMore,
                modifier = Modifier.consumeWindowInsets(it),
                headerIndicator = {
                    ClassicRefreshHeader(it)
                },
                footerIndicator = {
                    if (hasMore) ClassicRefreshFooter(it)
                    else DefaultNoMoreRefreshFooter()
                }
            ) {
                // Retry from the error state runs the same refreshData path, which starts again
                // from page 1.
                DefaultStateLayout(
                    pageStateData = pageStateValue,
                    onRetry = { scope.launch { refreshData() } }
                ) {
                    // The wrapper draws its button over the list and moves the same listState the
                    // LazyColumn uses.
                    BoxWithBackToTopButton(listState) {
                        // The item key uses detailsKeyID with !!, so a collection with a null
                        // detailsKeyID throws here; keys must also be unique within the list, or
                        // LazyColumn throws.
                        LazyColumn(
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = colorResource(id = R.color.grey_v2)),
                            content = {
                                items(
                                    items = collections ?: emptyList(),
                                    key = { item -> item.detailsKeyID!! }
                                ) { item ->
                                    BuildArticleTinyItem(collection = item)
                                }
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws one collected article: a header with the author and collection time, an optional title
 * with badges, up to nine images, and a footer with the category, counts and an action button.
 * Tapping the row opens the article using bean.detaisKeyID.
 */
@Composable
private fun BuildArticleTinyItem(
    collection: CollectionList,
    modifier: Modifier = Modifier,
    viewModel: XcMyCollectionViewModel = viewModel()
) {
    // Rows are only built for collections with non-null contents; a null value throws here.
    val bean = collection.contents!!
    val context = LocalContext.current
    // The scope belongs to this row, so a removeCollection call started here is cancelled if the
    // row leaves composition, for example by scrolling out of the list.
    val scope = rememberCoroutineScope()
    // Each row keeps its own loading state and dialog, so a purchase in one row shows its own
    // dialog.
    val loadingState = rememberLoadingState()

    DefaultLoadingDialog(loadingState)

    Column(
        modifier = modifier
            .padding(vertical = 1.dp)
            .clickableNoRipple {
                // The click is placed before background, so the tappable area includes the outer
                // vertical padding of 1.dp.
                context.startActivity(
                    ArticleDetailsActivity.newIntent(context, bean.detaisKeyID)
                )
            }
            .background(color = colorResource(id = R.color.white))
            .padding(vertical = 5.dp)
            .wrapContentSize()
    ) {
        //内容标题
        Row(
            Modifier.padding(10.dp)
        ) {
            // The end padding sits outside the clip and size, so the avatar is a 20dp circle
            // followed by a 5dp gap before the name.
            AsyncImage(
                bean.userImage,
                Modifier
                    .padding(end = 5.dp)
                    .clip(CircleShape)
                    .size(20.dp)
            )
            Text(
                text = bean.userName ?: "",
                fontSize = 14.sp
            )
            // The spacer takes the leftover width and pushes the collection time to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = collection.collectionTime ?: "",
                color = colorResource(id = R.color.grey_v4),
                fontSize = 12.sp
            )
        }
        //内容文字
        bean.xcAddressModels.firstOrNull { it.type == 4 }?.let {
            // The title is only drawn when there is an address model of type 4; its text is the
            // body, and the badges are prefixed before it.
            Text(
                inlineContent = mapOf(
                    "topStatus" to InlineTextContent(
                        placeholder = Placeholder(
                            38.sp,
                            20.sp,
                            PlaceholderVerticalAlign.TextCenter
                        ),
                        children = { id -> XCContentBuilderInlineStatic.TopStatusLabel(id) }
                    ),
                    "goodsStatus" to InlineTextContent(
                        placeholder = Placeholder(
                            38.sp,
                            20.sp,
                            PlaceholderVerticalAlign.TextCenter
                        ),
                        children = { id -> XCContentBuilderInlineStatic.GoodsStatusLabel(id) }
                    )
                ),
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .padding(horizontal = 10.dp),
                style = MaterialTheme.typography.titleMedium,
                fontSize = 18.sp,
                text = buildAnnotatedString {
                    // The inline ids must match the keys of the inlineContent map above; a key
                    // that is not in the map draws as an empty placeholder.
                    if (bean.topStatus > 0) appendInlineContent("topStatus")
                    // The goods badge is shown when any address model has type 5, whether or not
                    // that model is otherwise drawn.
                    if (bean.xcAddressModels.any { item -> item.type == 5 }) {
                        appendInlineContent("goodsStatus")
                    }
                    // The badge order is fixed: pinned first, then goods, then the body text.
                    append(it.text)
                }
            )
        }
        //内容图片
        bean.xcAddressModels
            .filter { it.type == 0 || it.type == 1 }
            .ifEmpty { null }
            ?.take(9)?.let { list ->
                val adaptiveHeight = (LocalConfiguration.current.screenWidthDp * 0.282).dp
                // Only models of type 0 or 1 are shown, at most nine. An empty filter result
                // becomes null, so no row is laid out. The height is 28.2% of the screen width: a
                // 360dp screen gives about 101.5dp.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(adaptiveHeight),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp)
                ) {
                    items(list) {
                        // cover is used first, and videoImageURL is used only when cover is null;
                        // each image fills the row's computed height.
                        AsyncImage(it.cover ?: it.videoImageURL, modifier = Modifier.fillMaxHeight())
                    }
                }
            }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 10.dp)
        ) {
            // The clip and border use CircleShape, so with 1dp of vertical padding the category
            // draws as a rounded capsule around the text.
            Text(
                text = bean.categoryName ?: "",
                color = colorResource(id = R.color.green_v5),
                fontSize = 11.sp,
                lineHeight = 11.sp,
                modifier = Modifier
                    .clip(CircleShape)
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.green_v5),
                        shape = CircleShape
                    )
                    .padding(horizontal = 5.dp, vertical = 1.dp)
            )
            // Two spaces separate the like and comment counts.
            Text(
                text = "赞 ${bean.goodNumber}  评论 ${bean.commentNumber}",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(id = R.color.grey_v1)
            )
            // The spacer pushes the button to the end of the footer row.
            Spacer(modifier = Modifier.weight(1f))
            // The loading dialog is turned on before the purchase starts; turning it off is left
            // to removeCollection, which receives loadingState.
            OutlinedButton(
                onClick = {
                    loadingState.show = true
                    scope.launch { removeCollection(viewModel, bean, loadingState, collection) }
                },
                modifier = Modifier.padding(end = 10.dp),
                shape = CircleShape,
                content = {
                    Text(text = "兑换礼包")
                }
            )
        }
    }
}
