/*
 * Shows a paged, pull-to-refresh list of trace codes, filtered by the item, product and batch held
 * in the view model, with a search bar that runs a keyword query instead. The view model's query
 * values are copied into local state, and refreshData and loadMore pass those ids to traceCodes.
 * Results go into viewModel.list, which the screen collects as codesValue to draw the cards.
 * pageState switches PageStateLayout between its loading, error, empty and content views. The
 * showSearch flag toggles search mode, Cancel restores the list and page saved in listTemp and
 * pageTemp, and tapping a card passes that code to setResultCode.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import androidx.compose.ui.text.TextStyle
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.navigateUp

/**
 * 溯源码库页
 */
@Composable
fun TraceCodesListScreen(
    viewModel: TraceCodesViewModel
) {
    // 状态信息
    var pageState by remember { mutableStateOf(obtain()) }
    // One state object drives both the pull-to-refresh spinner (isRefreshing) and the bottom
    // load-more spinner (isLoading); the two loaders below each clear their own flag on success
    // and on failure.
    val state = rememberUltraSwipeRefreshState()

    // 品目对象
    var itemState by remember { mutableStateOf(ValidModel()) }
    // 品种对象
    var productState by remember { mutableStateOf<Trace_product?>(null) }
    // 批次对象
    var batchState by remember { mutableStateOf<Trace_batch?>(null) }
    // 搜索
    var searchState by remember { mutableStateOf("") }

    // A null keyword from the view model becomes the empty string, so the search field and its
    // placeholder check never see null.
    viewModel.queryKeyword.observe {
        searchState = it ?: ""
    }

    viewModel.queryItem.observe {
        // A null item becomes a default ValidModel, so itemState.id is read from an empty model
        // rather than failing; product and batch stay nullable and are passed as null ids.
        itemState = it ?: ValidModel()
    }

    viewModel.queryProduct.observe {
        productState = it
    }

    viewModel.queryBatch.observe {
        batchState = it
    }

    // codesValue is the single list the LazyColumn renders; refresh replaces it, loadMore appends
    // to it and Cancel swaps it back from listTemp.
    val codesValue by viewModel.list.collectAsState()

    // loadMore reads this collected snapshot, not the live flow, to decide whether another page
    // may be requested.
    val hasMoreState by viewModel.hasMore.collectAsState()

    // 列表滚动体
    val listState = rememberLazyListState()
    // 焦点控制体
    val focusManager = LocalFocusManager.current

    // 重新加载第一页并回到列表顶部
    suspend fun refreshData() {
        // The paging state is reset before the request because traceCodes reads viewModel.page, so
        // a refresh after paging to page 3 asks for page 1 again.
        viewModel.hasMore.value = true
        viewModel.page = 1
        // The three filter ids come from the latest observed values, so a refresh always reflects
        // the current item, product and batch selection.
        viewModel.traceCodes(itemState.id, productState?.id, batchState?.id)
            .onFailure {
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                state.isRefreshing = false
            }
            .onSuccess {
                // Only a non-null list changes the screen; with a null success value neither
                // pageState nor the spinner is touched.
                if (it != null) {
                    pageState = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                    state.isRefreshing = false
                    viewModel.list.value = it
                    // Scrolling runs after the new list is stored, so the old scroll offset is not
                    // kept against a shorter first page.
                    listState.scrollToItem(0)
                }
            }
    }

    // 加载下一页并追加到当前列表
    suspend fun loadMore() {
        // When the last page came back empty, hasMore is false and a load-more gesture returns
        // here without a request.
        if (!hasMoreState) {
            return
        }
        state.isLoading = true
        // The page number is raised before the call because traceCodes reads it; from page 2 the
        // next request asks for page 3.
        viewModel.page = viewModel.page + 1
        viewModel.traceCodes(itemState.id, productState?.id, batchState?.id)
            .onFailure {
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                state.isLoading = false
            }
            .onSuccess {
                if (it != null) {
                    pageState = PageState.CONTENT.obtain()
                    state.isLoading = false
                    // An empty page marks the end of the data; for example, a third page with no
                    // rows sets hasMore false, and the next loadMore stops at the guard above.
                    viewModel.hasMore.value = it.isNotEmpty()
                    // New rows are appended after the rows already shown, so earlier pages stay in
                    // place and the scroll position is kept.
                    viewModel.list.value = codesValue?.plus(it)
                }
            }
    }

    // 首次进入重新加载界面数据
    LaunchedEffect(key1 = true) {
        // The constant key means this effect runs once each time the screen enters composition,
        // not on every recomposition.
        refreshData()
    }

    // Text and icons inside that read LocalContentColor, such as the search text style and the
    // placeholder alpha copies, inherit this dark color.
    CompositionLocalProvider(LocalContentColor provides Color(0xff212121)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
        ) {
            // The spacer takes the status bar height so the search row starts below it.
            Spacer(modifier = Modifier.statusBarsPadding())
            // 横向分割
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.Margin16, top = Dimens.Margin8, end = Dimens.Margin16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 搜索块
                when (viewModel.showSearch.collectAsState().value == true) {
                    // 搜索框
                    true -> {
                        // 输入框
                        BasicTextField(
                            modifier = Modifier
                                .weight(1F, true)
                                .height(45.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color.White, RoundedCornerShape(5.dp))
                                .padding(horizontal = 15.dp)
                                .focusRequester(viewModel.focusRequester),
                            singleLine = true,
                            value = searchState,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            textStyle = TextStyle(color = LocalContentColor.current), // 文字样式
                            onValueChange = {
                                searchState = it
                            },
                            keyboardActions = KeyboardActions(onSearch = {
                                if (!searchState.isNullOrEmpty()) {
                                    // Spaces are stripped before the query; for example, "AB 12 3"
                                    // is sent as "AB123" and the field shows the stripped text
                                    // too.
                                    searchState = searchState.replace(" ", "")
                                    // Resetting pageState to the value from obtain() shows the
                                    // layout's starting view while viewModel.search runs.
                                    pageState = obtain()
                                    viewModel.search(
                                        itemState.id,
                                        productState?.id,
                                        batchState?.id,
                                        searchState
                                    )
                                }
                            }),
                            decorationBox = { innerTextField ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(
                                        modifier = Modifier.size(Dimens.Icon24),
                                        imageVector = Icons.Outlined.Search,
                                        contentDescription = "",
                                        tint = Color(0xff9E9E9E)
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                    // The weighted box lets the text field and placeholder share
                                    // the space left after the search icon, drawn on top of each
                                    // other.
                                    Box(modifier = Modifier.weight(1F, true)) {
                                        innerTextField()
                                        // The placeholder fades in only while the field is empty
                                        // and fades out on the first typed character.
                                        androidx.compose.animation.AnimatedVisibility(
                                            visible = searchState.isNullOrEmpty(),
                                            enter = fadeIn(),
                                            exit = fadeOut()
                                        ) {
                                            Text(
                                                text = "请输入溯源码搜索",
                                                color = LocalContentColor.current.copy(alpha = 0.38f)
                                            )
                                        }
                                    }
                                }
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        ButtonSecondary(title = "取消") {
                            // 退出搜索 则恢复之前的列表
                            focusManager.clearFocus(true)
                            searchState = ""
                            viewModel.keyword.value = ""
                            viewModel.showSearch.value = false
                            // Cancel brings back the page number and list saved before the search,
                            // so paging resumes from where the filtered list was left.
                            viewModel.page = viewModel.pageTemp.value
                            viewModel.list.value = viewModel.listTemp.value
                            // hasMore is forced true so that load-more is allowed again on the
                            // restored list.
                            viewModel.hasMore.value = true
                            // The page view is rebuilt from the restored list: EMPTY when it is
                            // null or empty, otherwise CONTENT.
                            pageState = (if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                        }
                    }

                    // 搜索标签和筛选标签
                    false -> {
                        // 搜索标签
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xF5F5F5), RoundedCornerShape(5.dp))
                                .clickable {
                                    // Tapping the collapsed bar only sets showSearch; the `when`
                                    // above then swaps in the editable field.
                                    viewModel.showSearch.value = true
                                }
                                .padding(horizontal = 15.dp)
                                .height(40.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                modifier = Modifier.size(Dimens.Icon24),
                                imageVector = Icons.Outlined.Search,
                                contentDescription = "",
                                tint = Color(0xff9E9E9E)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(text = "请输入溯源码搜索", color = LocalContentColor.current.copy(alpha = 0.38f))
                        }
                    }
                }

                // 返回按钮
                IconButton(onClick = {
                    viewModel.navigateUp()
                }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "",
                        tint = Color(0xff96999B)
                    )
                }
            }

            // 下拉刷新
            UltraSwipeRefreshWrap(
                state = state,
                onRefresh = {
                    refreshData()
                },
                onLoading = {
                    loadMore()
                }
            ) {
                // 列表显示
                PageStateLayout(state = pageState) {
                    // The 90dp bottom padding lets the last card scroll clear of anything drawn
                    // over the bottom of the screen.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 90.dp),
                        state = listState
                    ) {
                        // The first item is always present, so the top 8dp gap shows even when
                        // there are no codes.
                        item {
                            Spacer(modifier = Modifier.height(Dimens.Margin8))
                            // 结果为空
                            if (codesValue.isNullOrEmpty()) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = Dimens.Margin16),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    // This header is only built when the list is null or empty, so
                                    // the count shown is always 0, with a null list falling back
                                    // to 0 through the elvis operator.
                                    Text(
                                        text = "搜索结果（共:${codesValue?.size ?: 0}）",
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight(700),
                                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                                        textAlign = TextAlign.Start
                                    )
                                    Icon(
                                        modifier = Modifier.clickable { viewModel.navigateUp() },
                                        imageVector = Icons.Default.Add,
                                        contentDescription = "",
                                        tint = Color(0xff9E9E9E)
                                    )
                                }
                            }
                        }

                        // 数据
                        if (!codesValue.isNullOrEmpty()) {
                            // Each row is keyed by its id, or by the hash of its code when id is
                            // null, so rows keep their identity when pages are appended.
                            itemsIndexed(
                                items = codesValue!!,
                                key = { _, it -> it.id ?: it.code.hashCode() }
                            ) {
                                // index
                                    index, it ->
                                TraceCodesCard(it) {
                                    // 返回结果
                                    viewModel.setResultCode(it)
                                }
                                // A gap follows every card but the last; with 3 codes, spacers
                                // follow index 0 and 1 only.
                                if (index < (codesValue!!.size - 1)) {
                                    Spacer(modifier = Modifier.height(height = Dimens.Margin8))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
