/*
 * Shows a reward wallet screen. A collapsing top bar holds the current reward balance, an editable
 * thankStatement line and a withdraw button, and below it sits a paged, pull-to-refresh list of
 * reward entries. Results from xcBalanceList are written into the view model's LiveData fields
 * balance, rewards and hasMore, and the screen reads those fields back as Compose state, so
 * refreshData and loadMore update the view model rather than local variables. Both lambdas share
 * the view model's page counter: refreshData resets it to 1 and loadMore steps it forward.
 * pageState is local, picks between loading, empty, error and content layouts, and only
 * refreshData reassigns it after first composition.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * The default view model comes from viewModel(), so it is scoped to the hosting owner and outlives
 * recomposition, while userModel is read from fengViewModel instead of from this screen's own view
 * model.
 */
@Composable
fun XcMyWalletScreen(
    modifier: Modifier = Modifier,
    viewModel: XcMyWalletViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // With enterAlwaysScrollBehavior the bar collapses when the list scrolls down and comes back
    // on any upward scroll; its nestedScrollConnection is attached to the Scaffold below so list
    // scrolling drives collapsedFraction.
    val topBarScroll = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val balance by viewModel.balance.observeAsState()
    // rewards falls back to an empty list until the LiveData holds a value, so items(data) below
    // can iterate it directly.
    val data by viewModel.rewards.observeAsState(listOf())
    val hasMore by viewModel.hasMore.observeAsState(false)
    val userModel by fengViewModel.userModel.collectAsState()

    // The starting state is computed once, from whatever rewards the view model holds when the
    // screen is first composed; later changes come only from refreshData.
    var pageState by remember {
        mutableStateOf(
            when {
                data == null -> {
                    PageState.LOADING.obtain()
                }

                data.isEmpty() -> {
                    PageState.EMPTY.obtain()
                }

                else -> {
                    PageState.CONTENT.obtain()
                }
            }
        )
    }

    val listState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)

    val showState = rememberCommonShowState()

    // The dialog's text state is remembered inside this if, so it is dropped when show turns false
    // and rebuilt on the next open, starting again from the saved thankStatement with the cursor
    // at its end, e.g. "abc" gives selection 3..3.
    if(showState.show){
        var textFieldValue by remember {
            val txt = userModel.thankStatement ?: ""
            mutableStateOf(
                value = TextFieldValue(txt, selection = TextRange(txt.length, txt.length))
            )
        }
        val focus = remember {
            FocusRequester()
        }

        // Because this effect leaves composition together with the dialog, it runs again on each
        // opening and puts focus in the text field every time.
        LaunchedEffect(Unit) {
            focus.requestFocus()
        }

        // Back press and outside taps are turned off in properties, leaving closing to the cancel
        // and submit buttons.
        AlertDialog(
            onDismissRequest = { showState.show = false },
            confirmButton = {
                TextButton(onClick = { showState.show = false }) {
                    Text(text = "取消")
                }

                TextButton(
                    enabled = textFieldValue.text.isNotEmpty(),
                    onClick = {
                        loadingState.show = true
                        scope.launch {
                            // The loading dialog stays up until changeUserInfos returns; the
                            // dialog then closes whatever it returned, and the labels read
                            // userModel, so the new text shows only once that flow emits it.
                            viewModel.changeUserInfos(textFieldValue.text)
                            loadingState.show = false
                            showState.show = false
                        }
                    }) {
                    // The colour uses the same empty check that disables the button, so an empty
                    // message is both greyed out and not submittable.
                    Text(
                        text = "提交",
                        color = colorResource(id = if (textFieldValue.text.isNotEmpty()) R.color.green_v5 else R.color.grey_v4),
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            modifier = Modifier.background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            text = {
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = { textFieldValue = it },
                    modifier = Modifier.focusRequester(focus),
                    label = {
                        Text(text = "打赏助语")
                    },
                    placeholder = {
                        Text(
                            text = "请输入新${showState.title}"
                        )
                    }
                )
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }

    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on viewModel and refreshState so one lambda is reused across recompositions;
    // everything else it touches is state, so writes such as pageState reach the UI without more
    // keys.
    val refreshData = remember(viewModel,refreshState){
        suspend {
            // hasMore is cleared first so the footer and load-more stay off while page 1 is
            // reloading; it is set again from the page-1 result.
            viewModel.hasMore.value = false
            viewModel.page = 1
            val result = viewModel.xcBalanceList()
            // On failure the old list, balance and page stay in place; only the page state turns
            // to error with the exception message, and the onRetry below calls refreshData again.
            if (result.isFailure){
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(result.exceptionOrNull()!!.message))
                refreshState.isRefreshing = false
            }
            if (result.isSuccess){
                val model = result.getOrThrow()
                pageState = if(model.rewards.isEmpty())
                    PageState.EMPTY.obtain()
                else
                    PageState.CONTENT.obtain()
                refreshState.isRefreshing = false
                // A non-empty page counts as "there may be more": page 1 with 20 rewards sets
                // hasMore true, while an empty page 1 sets it false and also picks EMPTY above.
                viewModel.hasMore.value = model.rewards.isNotEmpty()
                viewModel.balance.value = model.countRewardBalance
                viewModel.rewards.value = model.rewards
            }
        }
    }

    // data is a key because the lambda appends to the list it captured; without it, page 3 would
    // be appended to the list seen when the lambda was first built and earlier pages would be
    // lost.
    val loadMore = remember(viewModel,refreshState,data){
        suspend {
            // The page is advanced before the request and rolled back on failure, so a retry asks
            // for the same page.
            viewModel.page += 1
            val result = viewModel.xcBalanceList()
            if (result.isFailure){
                // Loaded rows and hasMore are left as they were, so the footer stays in load-more
                // mode and pulling up again retries the same page.
                ToastUtil.showToast(result.exceptionOrNull()?.message)
                viewModel.page -= 1
                refreshState.isLoading = false
            }
            if (result.isSuccess){
                val model = result.getOrThrow()
                refreshState.isLoading = false
                // An empty page ends paging: hasMore false swaps the footer to
                // DefaultNoMoreRefreshFooter and turns off loadMoreEnabled, so nothing more loads
                // until a refresh resets page to 1.
                viewModel.hasMore.value = model.rewards.isNotEmpty()
                viewModel.balance.value = model.countRewardBalance
                viewModel.rewards.value = (data + model.rewards)
            }
        }
    }

    // Runs once when the screen enters composition to load page 1; isRefreshing is not set here,
    // so the pull header stays hidden and only the page state's layout shows progress.
    LaunchedEffect(Unit) {
        refreshData()
    }

    Scaffold(
        modifier = Modifier.nestedScroll(topBarScroll.nestedScrollConnection),
        topBar = {
            val dispatcher = LocalOnBackPressedDispatcherOwner.current
            LargeTopAppBar(
                scrollBehavior = topBarScroll,
                modifier = Modifier.fillMaxWidth(),
                windowInsets = WindowInsets.statusBars,
                title = {
                    Column {
                        // The balance is shown with two decimals, e.g. 12.5 becomes "¥12.50";
                        // while balance or its rewardBalance is null the plain title text is shown
                        // instead.
                        Text(
                            text = balance?.rewardBalance?.let { value ->
                                "钱包余额 ¥${
                                    String.format(
                                        "%.2f",
                                        value
                                    )
                                }"
                            } ?: "打赏钱包"
                        )

                        // The row shows only while the bar is under half collapsed and fades as it
                        // collapses: collapsedFraction 0.2 gives alpha 0.8, and at 0.5 the row is
                        // removed, so it is never drawn below alpha 0.5 nor tappable when mostly
                        // hidden.
                        if (topBarScroll.state.collapsedFraction < 0.5) {
                            Row(
                                modifier = Modifier
                                    .alpha(1f - topBarScroll.state.collapsedFraction)
                                    .clip(CircleShape)
                                    .clickable {
                                        // A tap anywhere in the row opens the edit dialog defined
                                        // above.
                                        showState.show = true
                                    }
                                    .padding(end = 10.dp)
                            ) {
                                // weight(1f, false) lets a long message shrink and ellipsize,
                                // keeping room for the glyph after it, without stretching the row
                                // when the message is short.
                                Text(
                                    modifier = Modifier.weight(1f, false),
                                    text = userModel.thankStatement ?: "未设置打赏助语",
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )

                                // A single glyph from the bundled outlined icon font, drawn as
                                // text so it fades along with the row.
                                Text(
                                    "\ue3ae",
                                    fontFamily = FontFamily(
                                        Font(
                                            R.font.google_material_font_outlined_v4_0_0_0_original
                                        )
                                    ),
                                    fontSize = 15.sp,
                                    color = colorResource(id = R.color.green_v1)
                                )
                            }
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = {
                        dispatcher?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        Icon(Icons.Default.ArrowBack, null)
                    }
                },
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                ),
                actions = {
                    OutlinedButton(
                        enabled = (balance?.rewardBalance ?: 0.0) > 0.0,
                        onClick = {
                            context.startActivity(
                                CashBanlanceActivity.newIntent(
                                    context,
                                    2, null
                                )
                            )
                        },
                        shape = CircleShape
                    ) {
                        Text(text = "取现")
                    }
                }
            )
        }
    ) {
        // Pull-down calls onRefresh and pull-up calls onLoadMore; both launch in the composition
        // scope, and refreshData and loadMore clear isRefreshing or isLoading themselves on
        // success and failure alike.
        UltraSwipeRefresh(
            state = refreshState,
            headerIndicator = {
                ClassicRefreshHeader(it)
            },
            footerIndicator = {
                if (hasMore) {
                    ClassicRefreshFooter(
                        it
                    )
                } else {
                    DefaultNoMoreRefreshFooter()
                }
            },
            onLoadMore = {
                scope.launch {
                    loadMore()
                }
            },
            loadMoreEnabled = hasMore,
            modifier = Modifier.consumeWindowInsets(it),
            onRefresh = {
                refreshState.isRefreshing = true
                scope.launch {
                    refreshData()
                }
            }
        ) {
            // The empty slot renders nothing; content holds the list and its back-to-top button,
            // which share listState.
            DefaultStateLayout(
                pageStateData = pageState,
                onRetry = {
                    scope.launch {
                        refreshData()
                    }
                },
                empty = { },
                content = {
                    BoxWithBackToTopButton(listState) {
                        // The 1dp spacing lets the grey background show between rows, and the 10dp
                        // spacer item adds a gap above the first reward.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            item {
                                Spacer(modifier = Modifier.height(10.dp))
                            }
                            // Each row gets the context taken from LocalContext once at the top of
                            // the screen.
                            items(data) { reward ->
                                XcRewardItem(reward, context)
                            }
                        }
                    }
                }
            )
        }
    }
}
