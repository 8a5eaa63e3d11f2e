/*
 * Shows a reward wallet screen: the balance and the user's thank-you statement sit in a collapsing
 * large top app bar, and the reward records appear in a list with pull-to-refresh and load-more
 * paging. The refreshData and loadMore lambdas call the view model's xcBalanceList and write the
 * results back into its balance, rewards and hasMore LiveData. The screen observes that LiveData
 * as Compose state, so writing it redraws the title, list and footer. The page number is set on
 * the view model before each request, and pageState picks the loading, empty, error or content
 * layout. A dialog edits the statement through updateThankStatement while a loading dialog covers
 * the request.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcMyWalletScreen(
    modifier: Modifier = Modifier,
    viewModel: XcMyWalletViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scrollScope = rememberCoroutineScope()
    // This behavior is shared by the Scaffold's nestedScroll and the app bar. Its
    // collapsedFraction later fades and hides the statement row.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // Holds the balance object last written by refreshData or loadMore (countRewardBalance). Its
    // rewardBalance drives the title text and whether the withdraw button is enabled.
    val xcBalanceList by viewModel.balance.observeAsState()
    val rewards by viewModel.rewards.observeAsState(initial = listOf())
    val hasMore by viewModel.hasMore.observeAsState(initial = false)   //是否还有更多
    // The user model comes from a shared view model, not from the screen's own one. Its
    // thankStatement seeds the dialog text and fills the title row.
    val userModel by fengViewModel.userModel.observeAsState()

    // This is computed only once, from the rewards seen at first composition: an empty list gives
    // EMPTY and a non-empty list gives CONTENT. After that, only refreshData assigns it.
    val pageState = remember {   //首次加载取决于rewards
        mutableStateOf(if(rewards==null) {
            obtain(PageState.LOADING)
        } else if(rewards.isEmpty()){
            obtain(PageState.EMPTY)
        } else {
            obtain(PageState.CONTENT)
        })
    }

    // The same list state is passed to BoxWithBackToTopButton and the LazyColumn, so the
    // back-to-top button can read and move the list position.
    val lazyListState = rememberLazyListState()

    //默认加载动画
    val showLoading = rememberLoadingState()
    // The dialog appears while showLoading.show is true, which the submit button sets for the
    // length of the update request.
    DefaultLoadingDialog(showLoading)
    //打赏助语编辑弹窗
    val commonShowState = rememberCommonShowState()
    // Because the dialog is composed only while show is true, the remembered text and focus
    // requester are dropped on close. Each opening starts again from the current thankStatement.
    if (commonShowState.show) {
        val inputText = remember {
            val text = userModel?.thankStatement?:""  //设置初始文本
            mutableStateOf(TextFieldValue(text, selection = TextRange(text.length, text.length))) }   //光标在文本末尾
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, this runs once per opening of the dialog, so the keyboard focus goes to
        // the field as soon as it appears.
        LaunchedEffect(Unit) {
            // 请求聚焦
            focusRequester.requestFocus()
        }
        val shape = RoundedCornerShape(10.dp)
        // The container is transparent, so the white rounded background comes from the modifier.
        // The positional DialogProperties arguments turn off dismissal by back press and by
        // tapping outside, so only the buttons close it.
        AlertDialog(
            modifier = Modifier
                .background(colorResource(com.alrezo.tornado.R.color.white), shape),
            shape = shape,
            containerColor = Color.Transparent,
            onDismissRequest = { commonShowState.show = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        commonShowState.show = false
                    }
                ) {
                    Text("取消")
                }
                TextButton(
                    enabled = inputText.value.text.isNotEmpty(),
                    onClick = {
                        showLoading.show = true
                        // 提交新的打赏助语
                        scrollScope.launch {
                            // This suspends until the server answers. The loading dialog is hidden
                            // before either outcome is handled.
                            val resp = viewModel.updateThankStatement(inputText.value.text)
                            showLoading.show = false
                            resp.onSuccess {
                                // The accepted text is written onto the user model, so the next
                                // opening of the dialog starts from it. On failure the dialog
                                // stays open with the typed text and a toast shows the error
                                // message.
                                userModel?.thankStatement = inputText.value.text
                                commonShowState.show = false
                            }
                            resp.onFailure {
                                ToastUtil.showToast(it.message)
                            }
                        }
                    }
                ) {
                    // The label colour follows the button's enabled rule: green when the field has
                    // text, grey when it is empty.
                    Text(
                        "提交",
                        color = colorResource(if (inputText.value.text.isNotEmpty()) R.color.green_v5 else R.color.grey_v4),
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            text = {
                OutlinedTextField(
                    value = inputText.value, /* 文本值 */
                    onValueChange = { inputText.value = it }, /* 文本变化处理 */
                    modifier = Modifier.focusRequester(focusRequester),
                    label = { Text("打赏助语") },
                    placeholder = { Text("请输入新" + commonShowState.title) } /* 占位符 */
                )
            },
            properties = DialogProperties(false, false)
        )
    }

    //当前界面特有逻辑
    val state = rememberUltraSwipeRefreshState()
    // Refreshing resets paging before the request: page goes back to 1 and hasMore to false, so
    // the footer stops offering load-more until a page proves there is more data.
    val refreshData: suspend () -> Unit = {
        viewModel.hasMore.value = false
        viewModel.page = 1
        val resp = viewModel.xcBalanceList()
        if (resp.isFailure) {
            // A failed first page swaps the whole list area for the error layout, whose retry
            // calls refreshData again. The spinner is stopped here because the success branch
            // below does not run.
            pageState.value = obtain(
                PageState.ERROR,
                StateData.defaultErrorData(resp.exceptionOrNull()?.message)
            )
            state.isRefreshing = false
        }
        resp.onSuccess {
            // The empty or content layout is chosen from this first page alone.
            if (it.rewards.isEmpty()) {
                pageState.value = obtain(PageState.EMPTY)
            } else {
                pageState.value = obtain(PageState.CONTENT)
            }
            state.isRefreshing = false
            // Any rows on the first page turn load-more on; only a later empty page turns it off.
            // For example, 5 rows gives hasMore true, and a following page of 0 rows sets it
            // false.
            viewModel.hasMore.value = it.rewards.isNotEmpty()
            viewModel.balance.value = it.countRewardBalance
            // A refresh replaces the list rather than appending, dropping rows from earlier pages.
            viewModel.rewards.value = it.rewards
        }

    }
    // The page is advanced before the request and rolled back on failure. For example, page 3
    // becomes 4; if that request fails it returns to 3, so the next pull asks for page 4 again.
    val loadMore: suspend () -> Unit = {
        var currentPage = viewModel.page
        currentPage++
        viewModel.page = currentPage
        val resp = viewModel.xcBalanceList()
        if (resp.isFailure) {
            ToastUtil.showToast(resp.exceptionOrNull()?.message)
            viewModel.page = currentPage - 1
            state.isLoading = false
        }
        resp.onSuccess {
            // The footer spinner is cleared on success as well as on failure.
            state.isLoading = false
            if (it.rewards.isEmpty()) {
                viewModel.hasMore.value = false
            } else {
                viewModel.hasMore.value = true
            }
            viewModel.balance.value = it.countRewardBalance
            // The new page is appended to the list as it is observed when this line runs, and the
            // result is published through LiveData.
            viewModel.rewards.value = rewards.plus(it.rewards)
        }
    }
    // The full refresh from page 1 runs each time the screen enters composition.
    LaunchedEffect(Unit) {
        refreshData()  //顶层加载数据
    }
    // The nested scroll connection passes list scrolling to the app bar, which is what collapses
    // and expands it.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val backDispatcherOwner  = LocalOnBackPressedDispatcherOwner.current   //在compose中获取
            LargeTopAppBar(
                title = {
                    Column {
                        // A present rewardBalance is shown with two decimals, for example 12.5
                        // becomes "钱包余额 ¥12.50". Without a balance the plain title is used.
                        Text(xcBalanceList?.rewardBalance?.let {
                            "钱包余额 ¥"+String.format(
                                "%.2f",
                                xcBalanceList?.rewardBalance ?: 0
                            )
                        } ?: "打赏钱包")

                        // The row fades as the bar collapses, for example at collapsed fraction
                        // 0.3 its alpha is 0.7. From half collapsed onward it is removed.
                        if (scrollBehavior.state.collapsedFraction < 0.5){
                            // Tapping anywhere on the row opens the statement edit dialog.
                            Row(
                                modifier = Modifier
                                    .alpha(1 - scrollBehavior.state.collapsedFraction)
                                    .clip(CircleShape)
                                    .clickable { commonShowState.show = true }
                                    .padding(end = 10.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The weight with fill = false lets a long statement shrink and
                                // end in an ellipsis, so the icon after it stays visible.
                                Text(
                                    text = userModel?.thankStatement ?: "未设置打赏助语",
                                    modifier = Modifier.weight(weight = 1f, fill = false),
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // The edit hint is drawn as a glyph from the bundled outlined icon
                                // font rather than as an image resource.
                                Text(
                                    text = "\ue3ae",
                                    color = colorResource(id = R.color.green_v1),
                                    fontSize = 15.sp,
                                    fontFamily = FontFamily(Font(R.font.google_material_font_outlined_v4_0_0_0_original))
                                )
                            }
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = {
                        backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        // Back is sent through the activity's back dispatcher. If no owner is
                        // provided, the tap does nothing.
                        Text(text = "←")
                    }
                },
                actions = {
                    OutlinedButton (
                        onClick = { context.startActivity(
                            CashBanlanceActivity.newIntent(
                                context,
                                2,
                                null
                            )
                        )
                        },
                        enabled = (xcBalanceList?.rewardBalance ?: 0.0) > 0.0,
                        shape = CircleShape,
                    ) {
                        // The withdraw button is enabled only for a balance above zero, and a
                        // missing balance counts as 0.0. Tapping it starts CashBanlanceActivity
                        // with the arguments 2 and null.
                        Text(
                            text = "提现",
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                ),
                windowInsets = WindowInsets.statusBars,
                modifier = Modifier
                    .fillMaxWidth()
            )
        },
        content = { innerPadding ->
            UltraSwipeRefresh(
                state = state,
                onRefresh = {
                    state.isRefreshing = true
                    scrollScope.launch {
                        // isRefreshing is set before launching, and refreshData clears it on both
                        // success and failure.
                        refreshData()
                    }
                },
                onLoadMore = {
                    scrollScope.launch {
                        // loadMore clears isLoading itself. Load-more is only offered while
                        // hasMore is true, and otherwise the footer shows the no-more indicator.
                        loadMore()
                    }
                },
                modifier = Modifier.consumeWindowInsets(innerPadding),
                loadMoreEnabled = hasMore,
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { state ->
                    if (hasMore) ClassicRefreshFooter(state) else DefaultNoMoreRefreshFooter()
                },
                content = {
                    DefaultStateLayout(
                        state = pageState.value,
                        onRetry = { scrollScope.launch { refreshData() } },
                        empty = { Text("暂无打赏记录") },
                        content = {
                            BoxWithBackToTopButton(lazyListState) {
                                // With 1dp spacing on a grey background, the gaps between rows
                                // show the grey through.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_v2)),
                                    state = lazyListState,
                                    verticalArrangement = Arrangement.spacedBy(1.dp),
                                ) {
                                    item {
                                        Text(text = "")
                                    }
                                    // Each record is shown with its toString text, one row per
                                    // reward.
                                    items(rewards) { reward ->
                                        Text(text = reward.toString())
                                    }
                                }
                            }
                        }
                    )
                }
            )
        },
    )
}
