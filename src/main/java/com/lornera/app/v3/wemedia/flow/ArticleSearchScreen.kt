/*
 * Builds an article search screen in Compose: a results page, a bottom sheet of matching authors,
 * an article card and an author card with a follow button. All four composables take an
 * ArticleSearchViewModel from viewModel() by default, so within one owner the page and the sheet
 * share one keyword, one author list and one article list, observed as LiveData. A keyword change
 * drives the page: it shows loading, resets to page 1 and stores the PageState that search()
 * returns, while pull-to-refresh and load-more share one refresh state. The sheet pages authors on
 * its own counter through loadSearchUsers. Each author card follows through doAttention, sends
 * logged-out users to the login screen first and reads status changes from
 * globalArticleViewModel.fansState.
 */
package com.lornera.app.v3.wemedia.flow

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.asFlow
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull

/**
 * Search results page. Authors and articles come from the view model's LiveData, and pageState
 * decides what DefaultStateLayout draws. pageState is written only by its initial value, by the
 * value search() returns, by the keyword effect and by load-more, so nothing else on this screen
 * changes the state layout.
 */
@Composable
fun BuildSearchInfo(modifier: Modifier = Modifier, viewModel: ArticleSearchViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // One refresh state serves both ends of the list. refreshData clears isRefreshing when the
    // search returns, and onLoadMore clears isLoading when loadMore returns, so each flag has
    // exactly one place that lowers it.
    val state = rememberUltraSwipeRefreshState()
    // No initial value is given, so keyword is null until the LiveData holds a value. Every check
    // below uses isNullOrEmpty, which treats null the same as an empty keyword.
    val keyword by viewModel.keyword.observeAsState()
    // Falls back to an empty list while the LiveData holds no value, so the first composition
    // shows the empty-section placeholders instead of failing on a missing list.
    val articles by viewModel.articles.observeAsState(emptyList())
    val authors by viewModel.authors.observeAsState(emptyList())

    // The initial state is computed only once, from whatever the view model already holds. If it
    // still has articles or authors, for example after the composable re-enters, content shows at
    // once instead of the empty layout. Later changes come only through assignments from search,
    // load-more and the keyword effect.
    var pageState by remember {
        mutableStateOf(
            when {
                !articles.isNullOrEmpty() -> PageState.CONTENT.obtain()
                !authors.isNullOrEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }

    // Shared by the keyword effect, which scrolls back to item 0 on each new non-empty keyword,
    // and by the back-to-top button, which watches the same index.
    val lazyListState = rememberLazyListState()

    // Resets to the first page and reloads the search results
    val refreshData: () -> Unit = remember(viewModel, scope, state) {
        {
            // Reset before the search is launched, so every refresh, retry or new keyword asks for
            // the first page, whatever value earlier paging left in page.
            viewModel.page = 1
            scope.launch {
                // search() returns the state to show, so its result alone decides between content,
                // empty or any other page state. isRefreshing is lowered only after it returns, so
                // the header stays visible for the whole request.
                pageState = viewModel.search()
                state.isRefreshing = false
            }
        }
    }

    // showState is owned here and handed to the sheet. The "更多>" link sets show to true, and the
    // sheet's dismiss handler sets it back to false.
    val showState = rememberCommonShowState()
    // Composed on every pass, but it draws its dialog only while showState.show is true.
    SearchUserListBottomSheet(showState)

    // Runs again whenever the observed keyword changes. A non-empty keyword shows the loading
    // state, jumps the list back to the top and reloads from page 1. A null or empty keyword
    // clears both result lists in the view model, so the empty layout shows the "enter search
    // content" prompt rather than stale results.
    LaunchedEffect(keyword) {
        if (keyword.isNullOrEmpty().not()) {
            pageState = PageState.LOADING.obtain()
            // Scrolling is launched separately, so the reload starts without waiting for the
            // scroll to finish.
            scope.launch {
                lazyListState.scrollToItem(0)
            }
            refreshData()
        } else {
            viewModel.authors.value = emptyList()
            viewModel.articles.value = emptyList()
            pageState = PageState.EMPTY.obtain()
        }
    }

    // Pull-to-refresh raises isRefreshing itself before delegating, because refreshData only
    // lowers it. The keyword effect calls refreshData directly, so a new keyword shows the loading
    // page instead of the pull header.
    val onRefresh: () -> Unit = {
        state.isRefreshing = true
        refreshData()
    }

    // Does nothing once the view model reports no more pages. The footer below then switches to
    // the no-more footer under the same hasMore flag.
    val onLoadMore: () -> Unit = {
        if (viewModel.hasMore) {
            // Raised before the coroutine starts, so the footer shows loading at once. It is
            // lowered when loadMore returns, whether or not new items arrived.
            state.isLoading = true
            scope.launch {
                // Any return value of loadMore is ignored here. The lists drawn below come only
                // from the observed articles and authors LiveData.
                viewModel.loadMore()
                state.isLoading = false
                // Reads the list values captured by this composition, not the lists the view model
                // just loaded. So this EMPTY/CONTENT decision reflects the results shown before
                // loadMore finished.
                pageState = if (articles.isNullOrEmpty() && authors.isNullOrEmpty()) {
                    PageState.EMPTY.obtain()
                } else {
                    PageState.CONTENT.obtain()
                }
            }
        }
    }

    // Wraps the whole state layout, so pull and load-more gestures stay active in every page
    // state, including the empty one.
    UltraSwipeRefresh(
        modifier = modifier,
        state = state,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        headerIndicator = {
            ClassicRefreshHeader(it)
        },
        footerIndicator = {
            if (viewModel.hasMore) {
                ClassicRefreshFooter(it)
            } else {
                DefaultNoMoreRefreshFooter()
            }
        }) {
        // Retry in the error and empty states reuses refreshData, so retrying always starts again
        // from page 1.
        DefaultStateLayout(
            modifier = Modifier,
            pageStateData = pageState,
            onRetry = { refreshData() },
            empty = {
                DefaultEmptyWithRetryLayout(
                    modifier = Modifier.fillMaxSize(),
                    tip = {
                        Text(
                            text = if (keyword.isNullOrEmpty().not()) "暂无数据" else "请输入搜索内容",
                            color = colorResource(id = R.color.grey_v3)
                        )
                    },
                    onRetry = refreshData,
                    retry = {
                        if (keyword.isNullOrEmpty().not()) {
                            // The retry button is drawn only when there is a keyword. With no
                            // keyword, the empty layout shows just the "请输入搜索内容" prompt. The
                            // button calls refreshData, so it also restarts from page 1.
                            Text(
                                text = "重试",
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .then(
                                        Modifier
                                            .clickable(onClick = refreshData)
                                            .widthIn(min = 80.dp)
                                            .withButtonStyle()
                                    ),
                                color = colorResource(id = R.color.black_v1),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                )
            }
        ) {
            // The back-to-top button is tied to item index 2, the first article after the author
            // section and the article header.
            BoxWithBackToTopButton(lazyListState = lazyListState, scrollItem = 2) {
                // The 60dp bottom content padding lets the last article scroll clear of anything
                // laid over the bottom of the box.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(bottom = 60.dp)
                ) {
                    // First lazy item: the author section. It is always present, even with no
                    // authors, so article positions in the list never shift.
                    item {
                        Column(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .background(colorResource(id = R.color.white))
                                .padding(vertical = 10.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(text = "相关作者", modifier = Modifier.padding(10.dp))
                                // The "更多>" link is shown only when there is at least one author
                                // to list.
                                if (!authors.isNullOrEmpty()) {
                                    Text(
                                        text = "更多>",
                                        modifier = Modifier
                                            .clickableNoRipple {
                                                // Opens the full author sheet. The sheet reads the
                                                // same authors list, so it first shows what the page
                                                // has already loaded.
                                                showState.show = true
                                            }
                                            .padding(10.dp),
                                        color = colorResource(id = R.color.carbon_grey_600)
                                    )
                                }
                            }
                            if (!authors.isNullOrEmpty()) {
                                LazyRow(
                                    modifier = Modifier.padding(vertical = 10.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    contentPadding = PaddingValues(horizontal = 10.dp)
                                ) {
                                    // The inline row shows at most 20 authors. The full list is in
                                    // the bottom sheet opened by "更多>".
                                    items(authors.take(20)) { user ->
                                        BuildUserItem(user = user)
                                    }
                                }
                            } else {
                                // Shown in place of the author row when the list is null or empty.
                                // In that case the "更多>" link above is hidden too.
                                Text(
                                    text = "未搜索到相关作者",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 10.dp)
                                        .padding(bottom = 20.dp),
                                    color = colorResource(id = R.color.grey_v3),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    // Second lazy item: the article header. The no-article placeholder is drawn
                    // inside this same item, so the item count before the articles stays at two.
                    item {
                        Column {
                            Text(
                                text = "相关文章", modifier = Modifier
                                    .padding(top = 10.dp)
                                    .background(colorResource(id = R.color.white))
                                    .fillMaxWidth()
                                    .padding(10.dp)
                            )
                            if (articles.isNullOrEmpty()) {
                                Text(
                                    text = "未搜索到相关文章",
                                    modifier = Modifier
                                        .background(colorResource(id = R.color.white))
                                        .fillMaxWidth()
                                        .padding(vertical = 10.dp)
                                        .padding(bottom = 20.dp),
                                    color = colorResource(id = R.color.grey_v3),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    // Articles follow the two header items as separate lazy items, so the
                    // back-to-top button index of 2 counts the two header items first.
                    items(articles) { article ->
                        BuildArticleTinyItem(article)
                    }
                }
            }
        }
    }
}

/**
 * Full author list for the current keyword, shown in a bottom sheet. It shows the view model's
 * shared authors list and fetches further pages only through loadSearchUsers, so authors loaded
 * here also reach the page's inline row.
 */
@Composable
private fun SearchUserListBottomSheet(state: CommonShowState, viewModel: ArticleSearchViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val authors by viewModel.authors.observeAsState(emptyList())
    val keyword by viewModel.keyword.observeAsState()
    // Sheet paging is kept apart from the main search paging. It starts at page 1 and assumes more
    // pages until loadSearchUsers updates it. Both values are remembered outside the dialog, so
    // they survive closing and reopening the sheet, and start again when the keyword changes.
    val hasMoreState = remember(keyword) { mutableStateOf(true) }
    val page = remember(keyword) { mutableIntStateOf(1) }

    // The dialog exists only while show is true. Dismissing clears the flag, which removes the
    // dialog and everything remembered inside it from composition.
    if (state.show) {
        BottomSheetDialog(
            onDismissRequest = {
                state.show = false
            },
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(darkIcons = true)
            )
        ) {
            // Remembered inside the dialog, so a new refresh state is created each time the sheet
            // opens. page and hasMoreState, remembered outside, keep their values across
            // reopening.
            val refreshState = rememberUltraSwipeRefreshState()
            // Pull-to-refresh is a no-op here; only load-more fetches. The first authors shown are
            // therefore whatever the main search already put into the list.
            UltraSwipeRefresh(
                state = refreshState,
                headerIndicator = {
                    ClassicRefreshHeader(it)
                },
                footerIndicator = {
                    if (hasMoreState.value) {
                        ClassicRefreshFooter(it)
                    } else {
                        DefaultNoMoreRefreshFooter()
                    }
                },
                modifier = Modifier.background(colorResource(id = R.color.grey_v2), RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)),
                onRefresh = {},
                onLoadMore = {
                    if (hasMoreState.value) {
                        // page is incremented before the request. The MutableIntState itself is
                        // passed, not its current value, together with refreshState, so
                        // loadSearchUsers reads the new page and can lower isLoading. With page at
                        // 1, the first load-more asks for page 2.
                        refreshState.isLoading = true
                        page.intValue++
                        scope.launch {
                            viewModel.loadSearchUsers(state = refreshState, page = page)
                        }
                    }
                }
            ) {
                // Clipped and bordered with the same top-rounded shape as the refresh wrapper, so
                // both layers show matching 20dp top corners. The dialog is edge to edge, and
                // navigationBarsPadding keeps the last author above the system bar.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                        .border(
                            1.dp,
                            colorResource(id = R.color.transparency_20),
                            RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
                        )
                        .background(colorResource(id = R.color.grey_v2))
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // The drag handle, title and quoted keyword stay pinned while the author list
                    // scrolls.
                    stickyHeader {
                        Column(
                            modifier = Modifier
                                .background(colorResource(id = R.color.white))
                        ) {
                            Box(
                                modifier = Modifier
                                    .background(colorResource(id = R.color.white))
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Drag handle: a 50 by 5 dp pill, centered in the white top box.
                                Spacer(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .clip(CircleShape)
                                        .size(50.dp, 5.dp)
                                        .background(colorResource(id = R.color.trans_grey))
                                )
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = "相关作者",
                                    modifier = Modifier.padding(10.dp),
                                    fontSize = 18.sp
                                )
                                // The opening quote is pinned to the row top with a fixed 20dp
                                // height, so its 30sp glyph does not make the title row taller.
                                Text(
                                    text = "“",
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .height(20.dp)
                                        .align(Alignment.Top),
                                    color = colorResource(id = R.color.grey_v3),
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Reads the LiveData value at composition time rather than the
                                // observed keyword. weight with fill = false lets a short keyword
                                // keep its own width, while a long one shrinks and ellipsizes
                                // before it can push the closing quote off the row.
                                Text(
                                    text = viewModel.keyword.value.orEmpty(),
                                    modifier = Modifier
                                        .weight(1f, fill = false)
                                        .background(
                                            colorResource(id = R.color.grey_v2),
                                            RoundedCornerShape(5.dp)
                                        )
                                        .padding(horizontal = 10.dp, vertical = 5.dp),
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Text(
                                    text = "”",
                                    modifier = Modifier
                                        .padding(top = 10.dp, end = 10.dp)
                                        .height(20.dp)
                                        .align(Alignment.Top),
                                    color = colorResource(id = R.color.grey_v3),
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                    // All loaded authors are listed here, with no cap of 20 as in the inline row.
                    // Each item brings its own follow button and loading dialog.
                    items(authors) { author ->
                        BuildUserItem(user = author)
                    }
                }
            }
        }
    }
}

/**
 * One article card: author line, optional title with badges, optional summary line, up to nine tag
 * texts, then a category and counts footer. Tapping anywhere on the card opens the article details
 * for the model's detaisKeyID.
 */
@Composable
internal fun BuildArticleTinyItem(
    model: EinsteinContentListModel.ContentBean,
    modifier: Modifier = Modifier,
    viewModel: ArticleSearchViewModel = viewModel(),
    weMediaHomeViewModel: ArticleHomeViewModel = viewModel()
) {
    val context = LocalContext.current
    // The click handler comes after the 1dp outer padding and before the white background and
    // inner padding. The 1dp gap between cards is outside the tap area, while the white card and
    // its padding respond to taps.
    Column(
        modifier = modifier
            .padding(vertical = 1.dp)
            .clickableNoRipple {
                context.startActivity(
                    ArticleDetailsActivity.newIntent(
                        context,
                        model.detaisKeyID
                    )
                )
            }
            .background(colorResource(id = R.color.white))
            .padding(vertical = 5.dp)
            .wrapContentSize(),
    ) {
        Row(modifier = Modifier.padding(10.dp), horizontalArrangement = Arrangement.Start) {
            AsyncImage(
                model = model.userImage,
                modifier =
                Modifier
                    .padding(end = 5.dp)
                    .clip(CircleShape)
                    .size(20.dp)
            )
            // A null author name or time becomes empty text, so the row keeps its layout.
            Text(text = model.userName ?: "", fontSize = 14.sp)
            // The weighted spacer takes all leftover width, which pushes the time to the row's
            // end.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))
            Text(
                text = model.creatime ?: "",
                color = colorResource(id = R.color.grey_v4),
                fontSize = 12.sp
            )
        }
        // Only the first type 4 address entry is used as the title. If the model has none, no
        // title row is drawn at all, including the pinned and goods badges.
        model.xcAddressModels.firstOrNull { item -> item.type == 4 }?.let { item ->
            val inlineContent = mapOf(
                "topStatus" to InlineTextContent(
                    Placeholder(38.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
                ) {
                    // Badge placeholders are sized in sp, so they scale with the text around them
                    // when the font size changes.
                    Text(text = "置顶", fontSize = 12.sp)
                },
                "goodsStatus" to InlineTextContent(
                    Placeholder(24.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
                ) {
                    Text(text = "好物", fontSize = 12.sp)
                }
            )
            // Each id passed to appendInlineContent matches a key in the inlineContent map, which
            // is how the text finds the badge composable to draw at that spot.
            Text(
                text = buildAnnotatedString {
                    // The pinned badge appears for any positive topStatus. The goods badge appears
                    // when any address entry has type 5. Both come before the title text.
                    if (model.topStatus > 0) {
                        appendInlineContent(id = "topStatus")
                    }
                    if (model.xcAddressModels.any { address -> address.type == 5 }) {
                        appendInlineContent(id = "goodsStatus")
                    }
                    append(item.text)
                },
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .padding(horizontal = 10.dp),
                fontSize = 18.sp,
                inlineContent = inlineContent,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // Only the first type 2 entry is shown, as a single ellipsized line.
        model.xcAddressModels.firstOrNull { item -> item.type == 2 }?.let { item ->
            Text(
                text = item.text ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
                    .padding(horizontal = 10.dp),
                color = colorResource(id = R.color.carbon_grey_700),
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // Entries of type 0 or 1 are capped at 9 per article.
        val tags = model.xcAddressModels
            .filter { it.type == 0 || it.type == 1 }
            .take(9)

        if (tags.isNotEmpty()) {
            // The tag row's height follows the screen width, not the tag text. For example, a
            // 360dp wide screen gives 360 × 0.282 ≈ 101.5dp.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((screenWidthDp * 0.282).dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                // A tag with null text is drawn as empty text, so it still takes its slot and
                // spacing in the row.
                items(tags) { item ->
                    Text(item.text ?: "")
                }
            }
        }
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The category pill is clipped and bordered with CircleShape, which gives it fully
            // rounded ends. The 11sp line height keeps it close to the text height, and a null
            // category shows an empty pill.
            Text(
                text = model.categoryName ?: "",
                modifier = Modifier
                    .clip(CircleShape)
                    .border(1.dp, colorResource(id = R.color.green_v5), CircleShape)
                    .padding(horizontal = 5.dp, vertical = 1.dp),
                color = colorResource(id = R.color.green_v5),
                fontSize = 11.sp,
                lineHeight = 11.sp
            )
            // The weighted spacer pushes the like and comment counts to the end of the footer row.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))
            // The counts are joined as they stand. For example, goodNumber 12 and commentNumber 3
            // give "赞 12  评论 3".
            Text(
                text = "赞 " + model.goodNumber + "  评论 " + model.commentNumber,
                color = colorResource(id = R.color.grey_v1)
            )
        }
    }
}

/**
 * Author card, 80dp wide, used in both the inline author row and the sheet. Tapping the avatar
 * opens the user's home page by userID. Tapping the icon runs doAttention, or asks the user to log
 * in first.
 */
@Composable
internal fun BuildUserItem(
    user: UserBean.Content,
    modifier: Modifier = Modifier,
    viewModel: ArticleSearchViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loadingState = rememberLoadingState()
    // Each user item owns its own loading dialog, shown while doAttention runs. The view model
    // receives the loading state so it can hide the dialog when done.
    DefaultLoadingDialog(loadingState = loadingState)
    // Called from both the icon and the login result, so both paths show the loading dialog at
    // once, before the request starts.
    val doAttention: () -> Unit = {
        loadingState.show = true
        scope.launch {
            viewModel.doAttention(user, loadingState)
        }
    }
    // After the login screen returns RESULT_OK, the follow action is retried only if a login is
    // now actually present. Cancelling or failing login does nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            if (FengSettings.isLogin()) {
                doAttention()
            }
        }
    }
    // Follow state changes broadcast for this user
    val attention = globalArticleViewModel.fansState
        .filterNotNull()
        .filter { it.first == user.userID }
        .map { it.second }
        .collectAsState(initial = user.attentionStatus)
    // The column is fixed at 80dp, so avatar, icon and name line up the same way in the row and in
    // the sheet.
    androidx.compose.foundation.layout.Column(
        modifier = modifier.width(80.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is aligned to the top end of the box. The avatar's 10dp end padding moves its
        // circle left, so the icon overlaps the circle's top-right edge instead of covering its
        // centre.
        Box(modifier = Modifier.width(80.dp), contentAlignment = Alignment.TopEnd) {
            AsyncImage(
                modifier = Modifier
                    .clickableNoRipple {
                        context.startActivity(
                            XcUserHomeActivity.newIntent(
                                context,
                                user.userID
                            )
                        )
                    }
                    .padding(end = 10.dp)
                    .clip(CircleShape)
                    .aspectRatio(1f)
                    .height(60.dp),
                contentScale = ContentScale.Crop,
                model = user.userImage
            )

            // Starts as the user's own attentionStatus and then takes the latest broadcast whose
            // first value equals this userID; pairs for other users and null values are dropped.
            // For example, a broadcast of (user.userID, 1) switches this icon to the remove icon
            // with the blue-grey tint.
            val attentionStatus = attention.value
            // A null or 0 status shows "add". A status of 1 shows "remove". Any other value falls
            // to the swap icon. The tint is green for every status except 1.
            val id = when (attentionStatus) {
                null, 0 -> R.drawable.ic_baseline_add_circle_24
                1 -> R.drawable.ic_baseline_remove_circle_24
                else -> R.drawable.ic_baseline_swap_horizontal_circle_24
            }
            Icon(
                painter = painterResource(id = id),
                modifier = Modifier
                    .clickableNoRipple {
                        // When logged out, a toast is shown and the login screen is opened for a
                        // result, instead of calling follow directly.
                        if (FengSettings.isLogin().not()) {
                            ToastUtil.showToast("请先登录")
                            val intent = LoginV2Activity.newIntent(
                                context,
                                true,
                                0
                            )
                            launcher.launch(intent)
                        } else {
                            doAttention()
                        }
                    }
                    .background(colorResource(id = R.color.white), shape = CircleShape),
                tint = if (attentionStatus != 1) colorResource(R.color.green_v5)
                else colorResource(R.color.carbon_blueGrey_300)
            )
        }


        // The name is cut to one ellipsized line. Its 10dp end padding matches the avatar's, so
        // the name centres under the circle rather than under the whole 80dp box.
        Text(
            text = user.userName,
            modifier = Modifier.padding(end = 10.dp),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
