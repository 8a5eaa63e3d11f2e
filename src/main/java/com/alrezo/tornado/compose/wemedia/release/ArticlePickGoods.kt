/*
 * Shows a bottom-sheet picker of goods, split into two pages, and hands the tapped item back
 * through onPick without closing the sheet itself. The outer composable owns the dialog, the drag
 * handle, the title and, for users whose merchantID is above zero, tabs that drive a two-page
 * HorizontalPager. Each pager page gets its own PickGoodsLoadingViewModel, cached by page index in
 * PickGoodsViewModel.viewModels, so its list, keyword and page counter outlive page switches and
 * the sheet being closed. GoodsList runs search, first load and load-more paging against that
 * per-page view model and picks a loading, content or error layout. GoodsItem draws one row with
 * image, name, price, tag chips and shop name.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.ScrollableTabRow
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.pagerTabIndicatorOffset
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.StringUtils
import com.zj.statelayout.PageState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Composes the dialog only while state.show is true; the default viewModel() is resolved at the
 * call site, so its page cache lives as long as that owner and not just as long as the sheet.
 */
@Composable
fun ArticlePickGoodsBottomSheet(
    state: CommonShowState,
    viewModel: PickGoodsViewModel = viewModel(),
    onPick: ((bean: GroupListModel.ContentBean) -> Unit)? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    if (state.show) {
        BottomSheetDialog(
            onDismissRequest = remember(state) {
                {
                    state.show = false
                }
            }, properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(darkIcons = true)
            )
        ) {

            // The page count is fixed at two even when the tabs below are hidden, and the state is
            // remembered inside the dialog, so reopening the sheet starts on page 0 again.
            val pagerState = rememberPagerState(pageCount = { 2 })
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .border(
                        1.dp,
                        colorResource(id = R.color.transparency_20),
                        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .background(colorResource(id = R.color.white))
                    .navigationBarsPadding()
            ) {
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .padding(horizontal = 10.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.white))
                            .fillMaxWidth()
                            .padding(vertical = 10.dp, horizontal = 0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The centred pill is the drag handle; align(Center) overrides the Box's
                        // TopStart alignment for this child.
                        Spacer(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape)
                                .size(50.dp, 5.dp)
                                .background(colorResource(id = R.color.trans_grey))
                        )
                    }
                    Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "关联商品", modifier = Modifier.padding(10.dp), fontSize = 18.sp)
                        //绑定店铺的用户
                        if (FengViewModel.getUserBean().merchantID > 0) {
                            // The selected tab follows pagerState.currentPage, so a swipe updates
                            // the bold tab and indicator, while a tap animates the pager in the
                            // remembered scope because animateScrollToPage suspends.
                            ScrollableTabRow(
                                selectedTabIndex = pagerState.currentPage,
                                modifier = Modifier.padding(vertical = 5.dp),
                                edgePadding = 10.dp,
                                indicator = {
                                    Box(
                                        modifier = Modifier
                                            .pagerTabIndicatorOffset(pagerState, it)
                                            .clip(RoundedCornerShape(50))
                                            .fillMaxSize()
                                            .background(colorResource(id = R.color.green_v6_66))
                                    )
                                },
                                divider = {},
                                tabs = {
                                    listOf("全部", "仅本店").forEachIndexed { index, s ->
                                        Text(
                                            text = s,
                                            modifier = Modifier
                                                .padding(vertical = 7.dp)
                                                .clickableNoRipple {
                                                    scope.launch {
                                                        pagerState.animateScrollToPage(index)
                                                    }
                                                },
                                            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
                // Pages are built lazily; getOrPut creates each page's loading view model once and
                // reuses it afterwards, giving page 0 merchantID 0 and page 1 the user's
                // merchantID, for example 0 and 123.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)),
                    verticalAlignment = Alignment.Top,
                    pageSpacing = 1.dp
                ) { page ->
                    val pickGoodsLoadingViewModel =
                        viewModel.viewModels.getOrPut(page) { PickGoodsLoadingViewModel(merchantID = if (page > 0) FengViewModel.getUserBean().merchantID else 0) }
                    // The page index doubles as the list type, which only changes the search
                    // placeholder text.
                    GoodsList(
                        type = page,
                        viewModel = pickGoodsLoadingViewModel,
                        onPick = onPick
                    )
                }
            }
        }
    }
}

/**
 * Drives one searchable, paginated list: keyword edits go into the view model, a search or cancel
 * reloads from page 1, and reaching the bottom asks for the next page while hasMore is true.
 */
@Composable
private fun GoodsList(
    modifier: Modifier = Modifier,
    type: Int = 0,
    viewModel: PickGoodsLoadingViewModel = viewModel(),
    onPick: ((bean: GroupListModel.ContentBean) -> Unit)? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val lazyListState = rememberLazyListState()

    val state = rememberUltraSwipeRefreshState()

    // Starts in CONTENT when the cached view model already holds goods, so returning to a page
    // shows its old list at once with no loading flash.
    val pageState = remember {
        mutableStateOf(
            if (viewModel.goodsList.value.isNullOrEmpty()) {
                PageState.LOADING.obtain()
            } else {
                PageState.CONTENT.obtain()
            }
        )
    }

    // With no initial value this is null until the LiveData emits; the list below treats null as
    // empty.
    val goodsList = viewModel.goodsList.observeAsState()

    // Defaults to true so load-more and the loading footer are available before the first
    // emission.
    val hasMore = viewModel.hasMore.observeAsState(true)

    // Copied from the view model only once; every edit writes both copies, which keeps them equal
    // and lets a recreated page show the keyword it last used.
    val keyword = remember {
        mutableStateOf(viewModel.keyword)
    }

    val focusFlag = remember { mutableStateOf(false) }

    // Resets to page 1 before requesting, and sets CONTENT only after requestList returns, so a
    // thrown exception leaves the page in ERROR instead. The work runs in the view model's own
    // scope, not this composable's.
    val refreshData = remember(viewModel) {
        {
            viewModel.viewModelScope.launch {
                try {
                    pageState.value = PageState.LOADING.obtain()
                    viewModel.page = 1
                    viewModel.requestList()
                    pageState.value = PageState.CONTENT.obtain()
                } catch (e: Exception) {
                    pageState.value = PageState.ERROR.obtain()
                }
            }
            // Returning Unit rather than the Job makes the lambda a plain () -> Unit for the retry
            // and search callbacks.
            Unit
        }
    }

    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Runs once each time the page enters composition and fetches only when there is no cached
    // list, matching the initial state chosen above.
    LaunchedEffect(key1 = Unit) {
        if (viewModel.goodsList.value.isNullOrEmpty()) {
            refreshData()
        }
    }

    BoxWithBackToTopButton(
        state = lazyListState,
        modifier = modifier
    ) {
        Column(modifier = Modifier.background(Color.White)) {
            TextFieldCopy(
                value = keyword.value,
                onValueChange = remember(viewModel) {
                    {
                        keyword.value = it
                        viewModel.keyword = it
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        focusFlag.value = it.hasFocus
                        if (!it.isFocused) {
                            softwareKeyboardController?.hide()
                        }
                    },
                placeholder = { Text(if (type == 0) "搜索商品" else "搜索本店商品") },
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    backgroundColor = colorResource(
                        id = if (focusFlag.value) R.color.carbon_grey_300 else R.color.grey_v2
                    )
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = remember(focusManager, refreshData) {
                    {
                        focusManager.clearFocus(true)
                        refreshData()
                    }

                }),
                singleLine = true,
                trailingIcon = {
                    if (focusFlag.value || keyword.value.isNotEmpty()) {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .clip(CircleShape)
                                .clickable {
                                    // Cancel clears both keyword copies, jumps the list back to
                                    // the first row, drops focus and reloads the unfiltered first
                                    // page.
                                    keyword.value = ""
                                    viewModel.keyword = ""
                                    scope.launch {
                                        lazyListState.scrollToItem(0)
                                    }
                                    focusManager.clearFocus(true)
                                    refreshData()
                                }
                                .background(colorResource(id = R.color.white), CircleShape)
                                .padding(horizontal = 10.dp),
                            fontSize = 14.sp
                        )
                    }
                },
                shape = CircleShape,
                leadingIcon = {}
            )
            // Pull-to-refresh is disabled by refreshEnabled = false with an empty header and
            // handler; only the load-more footer is used, and reloading goes through search,
            // cancel or the error retry.
            UltraSwipeRefresh(
                state = state,
                onRefresh = remember {
                    {
                    }
                }, onLoadMore = remember(viewModel, hasMore, state, scope) {
                    {
                        // Guarded by hasMore, so nothing is requested once the view model reports
                        // the end; the page number goes up before the request, for example from 1
                        // to 2.
                        if (hasMore.value) {
                            state.isLoading = true
                            viewModel.page = viewModel.page + 1
                            // The request runs in this composable's scope, so it is cancelled when
                            // the page leaves composition. The finally block clears the footer's
                            // loading flag even on failure or cancellation. Any other exception
                            // switches the page to the error layout, whose retry reloads page 1.
                            scope.launch {
                                try {
                                    viewModel.requestList()
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    pageState.value = PageState.ERROR.obtain()
                                } finally {
                                    state.isLoading = false
                                }
                            }
                        }
                    }
                }, refreshEnabled = false, headerIndicator = {}, footerIndicator = {
                    if (hasMore.value) {
                        ClassicRefreshFooter(it)
                    } else {
                        DefaultNoMoreRefreshFooter()
                    }
                }) {
                // Swaps between the loading, content and error layouts by pageState; the retry
                // action reloads from page 1.
                DefaultStateLayout(Modifier, pageState.value, { refreshData() }) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        state = lazyListState,
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        items(goodsList.value ?: emptyList<GroupListModel.ContentBean>()) {
                            // Tapping a row passes its bean to onPick; when onPick is null the
                            // rows still react to taps but do nothing.
                            GoodsItem(
                                it,
                                Modifier.clickable { onPick?.invoke(it) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one 56dp thumbnail beside a column with the name cut to two lines, the price and tag
 * chips, then the shop name on one line.
 */
@Composable
private fun GoodsItem(
    bean: GroupListModel.ContentBean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(
        modifier = modifier
            .background(colorResource(id = R.color.white))
            .padding(10.dp), verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            bean.goodsImg, modifier = Modifier
                .padding(end = 10.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(
                    colorResource(
                        id = R.color.grey_v2
                    ), RoundedCornerShape(5.dp)
                )
                .size(56.dp)
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = bean.goodsName, overflow = TextOverflow.Ellipsis, maxLines = 2
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the item's minimum price formatted to two decimal places, between a
                // currency sign and a fixed suffix.
                Text(
                    text = "¥" + StringUtils.doubleToString(
                        bean.minPrice, 2
                    ) + "起",
                    color = colorResource(id = R.color.red)
                )

                // Splits the comma-separated type codes, adds a marker entry when
                // isContainsWholesale is 1, then maps each entry to a label, colour and shape.
                // Unknown entries are dropped by mapNotNull. For example "1,3" with the flag set
                // gives three chips: codes 1 and 3 as circles in blue and green_v2, plus a
                // wholesale chip with 3dp corners in themecolor. An empty string splits to one
                // empty entry and yields no chips, while repeated codes give repeated chips.
                val selectTypeList = kotlin.run {
                    val list = bean.selectTypeList.split(",").toMutableList()
                    if (bean.isContainsWholesale == 1) {
                        list.add("isContainsWholesale")
                    }
                    list
                }.mapNotNull {
                    when (it) {
                        "1" -> Triple("现售", colorResource(id = R.color.blue), CircleShape)
                        "2" -> Triple("预售", colorResource(id = R.color.brown), CircleShape)
                        "3" -> Triple("团购", colorResource(id = R.color.green_v2), CircleShape)
                        "4" -> Triple("活动", colorResource(id = R.color.red), CircleShape)
                        "isContainsWholesale" -> Triple(
                            "含批发",
                            colorResource(id = R.color.themecolor),
                            RoundedCornerShape(3.dp)
                        )

                        else -> null
                    }
                }
                // Each chip is outlined in its own colour and shape, with text in the same colour;
                // the 12sp line height keeps the chips short.
                selectTypeList.forEach {
                    Text(
                        it.first,
                        modifier = Modifier
                            .border(1.dp, it.second, it.third)
                            .padding(vertical = 0.dp, horizontal = 4.dp),
                        color = it.second,
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The shop name stays on one line and is cut with an ellipsis when it is too long.
            Text(
                text = "店铺：" + bean.shopName, color = colorResource(
                    id = R.color.grey_v4
                ), fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
            )

        }
    }
}
