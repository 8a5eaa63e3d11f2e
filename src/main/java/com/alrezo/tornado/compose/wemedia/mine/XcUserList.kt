/*
 * Shows a paged list of users for one of three destination types, with pull-to-refresh, load-more
 * and a follow chip on each row. XcUserListScreen picks the query by dest.type: 1 calls
 * xcQueryAttention, 2 calls xcQueryFans and 3 calls xcQueryAccess. It stores results in the view
 * model's attentionList and page counter, and this composition observes them back through
 * LiveData. When a type-1 list for userId 0 returns fewer than 20 entries, a pinned block of
 * recommended users is fetched and shown under the list. BuildAttentionButton shows each user's
 * follow state from the passed data and then from global fansState updates. It sends unlogged
 * users to login before running doAttention.
 */
package com.alrezo.tornado.compose.wemedia.mine

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.AttentionModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The screen's local state is pageState, loadRandom and the refresh flags. All list data lives in
 * the view model, so refreshData and loadMore report results by writing model LiveData, which the
 * observeAsState calls below feed back into recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcUserListScreen(
    dest: XcUserListDest,
    modifier: Modifier = Modifier, model: XcUserListViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The enter-always behaviour collapses the medium app bar as the list scrolls up and brings it
    // back on any downward scroll. It only works because the Scaffold modifier wires in its
    // nestedScrollConnection.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    val attentionList by model.attentionList.observeAsState()
    val randomUsers by model.randomUsers.observeAsState()
    // hasMore reads as true until the LiveData holds a value, so load-more is enabled and the
    // classic footer is shown on the first frame.
    val hasMore by model.hasMore.observeAsState(true)
    val listState = rememberLazyListState()

    // A zero-second delay means the dialog appears as soon as show is set, with no grace period
    // for fast calls.
    val loadingState = rememberLoadingState(false, 0.toDuration(DurationUnit.SECONDS))
    DefaultLoadingDialog(state = loadingState)
    // loadRandom is true while recommended users are being fetched; it hides and disables the
    // refresh icon in the recommendation header.
    var loadRandom by remember {
        mutableStateOf(false)
    }
    // Only type 1 can start in CONTENT, and only when attentionList already holds a list. Every
    // other case starts in LOADING until refreshData sets CONTENT or ERROR.
    var pageState by remember {
        mutableStateOf(
            (if (dest.type == 1) model.attentionList.value else null).let {
                if (it == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()
            }
        )
    }

    val refreshState = rememberUltraSwipeRefreshState()
    // The recommendation fetch is remembered per model so the refresh and load-more lambdas can
    // depend on a stable reference. On failure, randomUsers keeps its previous value.
    val getXcRandomAttention: suspend () -> Unit = remember(model) {
        {
            loadRandom = true
            val res = model.xcRandomAttention()
            loadRandom = false
            res.onSuccess {
                model.randomUsers.value = it
            }
        }
    }
    // Resets hasMore and the page counter to 1 before issuing the query, so a refresh always
    // starts from the first page. On success the whole list is replaced rather than appended.
    val refreshData: suspend () -> Unit = remember(model, dest, refreshState, getXcRandomAttention) {
        {
            model.hasMore.value = true
            model.page = 1
            // For a type outside 1 to 3, res is null, both result branches are skipped and
            // pageState keeps its current value.
            val res = when (dest.type) {
                1 -> {
                    model.xcQueryAttention(dest.userId)
                }

                2 -> {
                    model.xcQueryFans(dest.userId)
                }

                3 -> {
                    model.xcQueryAccess()
                }

                else -> {
                    null
                }
            }
            // A failure swaps the whole page to the error layout with the exception message and
            // stops the refresh indicator.
            res?.exceptionOrNull()?.let {
                pageState =
                    PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }
            res?.onSuccess {
                model.attentionList.value = it
                pageState = PageState.CONTENT.obtain()
                refreshState.isRefreshing = false
                // Fewer than 20 results marks the last page. For example, 12 fans for type 2 sets
                // hasMore to false, which disables load-more and switches the footer. 12 follows
                // for type 1 with userId 7 leaves hasMore true. With userId 0 it sets it false and
                // loads recommendations.
                if (it.size < 20) {
                    if (dest.type != 1 || dest.userId == 0) {
                        model.hasMore.value = false
                    }
                    if (dest.type == 1 && dest.userId == 0) {
                        getXcRandomAttention()
                    }
                }
            }
        }
    }
    // Pages forward by raising the counter before the same type-based query. It appends on success
    // and applies the same under-20 rule as refreshData. After one refresh and two load-mores, the
    // counter stands at 3.
    val loadMore: suspend () -> Unit = remember(model, dest, refreshState, getXcRandomAttention) {
        {
            model.page += 1
            val res = when (dest.type) {
                1 -> {
                    model.xcQueryAttention(dest.userId)
                }

                2 -> {
                    model.xcQueryFans(dest.userId)
                }

                3 -> {
                    model.xcQueryAccess()
                }

                else -> {
                    null
                }
            }
            // A failed page load replaces the whole screen with the error layout, not just the
            // footer, and ends the loading indicator.
            res?.exceptionOrNull()?.let {
                refreshState.isLoading = false
                pageState =
                    PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            }

            res?.onSuccess {
                // Every type appends to the list observed at recomposition time. If that observed
                // list is still null, appending gives null and the list is cleared.
                model.attentionList.value = attentionList?.plus(it)
                refreshState.isLoading = false
                pageState = PageState.CONTENT.obtain()
                // With 20 results per page, a final page of 5 ends paging. For type 1 and userId 0
                // it also triggers the recommendation fetch.
                if (it.size < 20) {
                    if (dest.type != 1 || dest.userId == 0) {
                        model.hasMore.value = false
                    }
                    if (dest.type == 1 && dest.userId == 0) {
                        getXcRandomAttention()
                    }
                }
            }
        }
    }



    // Keyed on Unit, so the first load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        refreshData()
    }
    Scaffold(modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        MediumTopAppBar(title = {
            // Own lists read "我的…", other users' lists read "…列表"
            val title = when (dest.type) {
                // userId 0 gives "我的关注" and any other userId gives "关注列表". The fans case below
                // follows the same pattern.
                1 -> {
                    "${
                        if (dest.userId != 0) "" else {
                            "我的"
                        }
                    }关注${
                        if (dest.userId == 0) {
                            ""
                        } else {
                            "列表"
                        }
                    }"
                }

                2 -> {
                    "${
                        if (dest.userId != 0) "" else {
                            "我的"
                        }
                    }粉丝${
                        if (dest.userId == 0) {
                            ""
                        } else {
                            "列表"
                        }
                    }"
                }

                // Type 3 has a fixed title, with no userId variant.
                3 -> {
                    "看过我的"
                }

                else -> {
                    ""
                }
            }
            Text(text = title)
        }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
            IconButton(onClick = {
                backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
            }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "back",
                    tint = Color.Unspecified
                )
            }
        }, windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(
                scrolledContainerColor = colorResource(
                    id = R.color.white
                )
            ), scrollBehavior = topAppBarScrollBehavior)
    }) { paddingValues ->
        UltraSwipeRefresh(state = refreshState,
            onRefresh = {
                refreshState.isRefreshing = true
                scope.launch {
                    // isRefreshing is set before the coroutine starts so the header shows at once.
                    // refreshData clears it on success or error.
                    refreshData()
                }
            },
            onLoadMore = {
                refreshState.isLoading = true
                scope.launch {
                    // isLoading is set before loadMore starts, and loadMore clears it in both
                    // result branches.
                    loadMore()
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .consumeWindowInsets(paddingValues),
            loadMoreEnabled = hasMore,
            headerIndicator = {
                ClassicRefreshHeader(it)
            },
            footerIndicator = {
                if (hasMore) {
                    // The footer shown tracks hasMore, the same value that gates loadMoreEnabled,
                    // so the no-more footer appears exactly when paging is switched off.
                    ClassicRefreshFooter(it)
                } else {
                    DefaultNoMoreRefreshFooter()
                }
            }) {
            // pageState, written by refreshData and loadMore, chooses what this layout shows for
            // loading, error and content.
            DefaultStateLayout(
                modifier = Modifier.fillMaxSize(),
                data = pageState
            ) {
                BoxWithBackToTopButton(listState = listState) {
                    // The grey background shows through the 1dp spacing as divider lines between
                    // white rows. The 60dp bottom padding keeps the last row clear of overlays.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = colorResource(id = R.color.grey_v2)),
                        state = listState,
                        contentPadding = PaddingValues(
                            bottom = 60.dp
                        ), verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {

                        // A null list is treated as empty, so the column renders with no rows
                        // before the first result arrives.
                        items(attentionList.orEmpty()) {
                            XcUserListItemContent(item = it, dest = dest, context = context)
                        }
                        randomUsers?.let { contents ->
                            stickyHeader(key = contents.map { it.userID }) {
                                // fillParentMaxHeight caps the recommendation block at the
                                // viewport height.
                                Column(
                                    modifier = Modifier
                                        .fillParentMaxHeight()
                                        .background(color = colorResource(id = R.color.grey_v2)), verticalArrangement = Arrangement.spacedBy(1.dp)
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // "推荐" is drawn in the green accent and "达人" in the
                                        // default colour, both bold.
                                        Text(buildAnnotatedString {
                                            withStyle(
                                                SpanStyle(
                                                    color = colorResource(
                                                        id = R.color.green_v5
                                                    )
                                                )
                                            ) {
                                                append("推荐")
                                            }
                                            append("达人")
                                        }, fontWeight = FontWeight.Bold)
                                        // Refetches recommendations. loadRandom makes the button
                                        // invisible and unclickable until the fetch ends, which
                                        // blocks overlapping fetches from this button.
                                        TextButton(onClick = {
                                            scope.launch {
                                                getXcRandomAttention()
                                            }
                                        }, modifier = Modifier.alpha(if (loadRandom) 0f else 1f), enabled = !loadRandom, shape = CircleShape) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.baseline_autorenew_24),
                                                contentDescription = "change"
                                            )
                                        }
                                    }

                                    contents.forEach {
                                        // Tapping a recommended user opens their home screen by
                                        // ID. The signature line is drawn only when a signature is
                                        // present.
                                        ListItem(headlineContent = { Text(text = it.userName) }, modifier = Modifier.clickable {
                                            context.startActivity(XcUserHomeActivity.newIntent(context, it.userID))
                                        }, supportingContent = {
                                            it.signature?.let {
                                                Text(text = it, color = colorResource(id = R.color.grey_v4))
                                            }
                                        }, leadingContent = {
                                            AsyncImage(
                                                model = it.userImage,
                                                modifier = Modifier.size(40.dp)
                                            )
                                        }, trailingContent = {
                                            BuildAttentionButton(dest = dest, content = it)
                                        })
                                    }
                                    // Shows the loading dialog, then asks the view model to reload
                                    // using the current batch's IDs. The dialog is hidden again
                                    // once the call returns.
                                    OutlinedButton(onClick = {
                                        loadingState.show = true
                                        scope.launch {
                                            val userIds = contents.map { it.userID }
                                            // The finally block hides the dialog even when
                                            // xcReload throws.
                                            try {
                                                model.xcReload(userIds)
                                            } finally {
                                                loadingState.show = false
                                            }
                                        }
                                    }, shape = CircleShape, modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(vertical = 10.dp)) {
                                        Text(text = "换一批")
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one follow chip from either a UserBean.Content or an AttentionModel. content takes
 * precedence when it carries a fansStats value. The viewModel default resolves from the nearest
 * ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuildAttentionButton(dest: XcUserListDest, content: UserBean.Content? = null, model: AttentionModel? = null, viewModel: XcUserListViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null fansStats on content falls through to the type-based choice. For example, with
    // content null, type 1 and userId 5, the value comes from model.fansStatus. With userId 0, it
    // comes from model.fansStats, and type 3 reads attentionStatus.
    val fansCount: Int? = content?.let { it.fansStats } ?: when (dest.type) {
        1, 2 -> {
            if (dest.userId != 0) {
                model?.fansStatus
            } else {
                model?.fansStats
            }
        }

        3 -> {
            model?.attentionStatus
        }

        else -> {
            model?.fansStats
        }
    }
    // Only follow-state changes for the user shown on this button are collected
    val fansCountState = globalArticleViewModel.fansState.asFlow()
        .filter { it.first == (content?.userID ?: model?.userId) }
        .map { it.second }
        .collectAsState(initial = fansCount)

    // Wraps doAttention in a coroutine on this composition's scope. The trailing Unit makes the
    // lambda's type () -> Unit instead of returning the launched Job.
    val attentionAction = remember(scope, viewModel, content, model, dest) {
        {
            scope.launch {
                doAttention(viewModel = viewModel, content = content, model = model, dest = dest)
            }
            Unit
        }
    }
    // After login returns RESULT_OK and the user is logged in, the action runs when the result's
    // "extra_type_int" is 0 or missing. If there is no result intent, it does not run.
    val loginLauncher = rememberLauncherForActivityResult(
        contract =
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // Login successful, proceed with attention action
            val success = result.data?.getIntExtra("extra_type_int", 0) == 0
            if (success) {
                attentionAction()
            }
        }
    }
    // Unlogged users get a toast and the login screen, and the follow action is resumed by the
    // launcher callback above. Logged-in users act at once.
    val onClick = remember(loginLauncher, attentionAction, context) {
        {
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast("请先登录")
                val intent = LoginV2Activity.newIntent(context, true, 0)
                loginLauncher.launch(intent)
            } else {
                attentionAction()
            }
        }
    }
    // State values 0 and 2 render the same add-style chip. 3 renders the swap icon and "相互关注". Any
    // other value, including null, renders "已关注" on white.
    Chip(
        onClick = onClick,
        colors = ChipDefaults.chipColors(
            backgroundColor = if (fansCountState.value == 0 || fansCountState.value == 2) {
                colorResource(
                    id = R.color.green_v1
                ).copy(alpha = 0.2f)
            } else {
                Color.White
            }
        ),
        content = {
            if (fansCountState.value == 0 || fansCountState.value == 2) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_add_24),
                    modifier = Modifier.width(16.dp),
                    tint = colorResource(
                        id = R.color.green_v1
                    )
                )
            } else if (fansCountState.value == 3) {
                // Only state 3 gets an icon besides the add case. The "已关注" state shows text
                // alone.
                Icon(
                    painter = painterResource(id = R.drawable.baseline_swap_horiz_24),
                    modifier = Modifier.width(16.dp),
                    tint = colorResource(
                        id = R.color.grey_v3
                    )
                )
            }
            Text(
                text = if (fansCountState.value == 0 || fansCountState.value == 2) {
                    "关注"
                } else if (fansCountState.value == 3) {
                    "相互关注"
                } else {
                    "已关注"
                }, fontSize = 12.sp, color = colorResource(
                    id = if (fansCountState.value == 0 || fansCountState.value == 2) {
                        // Text colour follows the same 0-or-2 test as the background and icon, so
                        // all three stay in step for any state.
                        R.color.green_v1
                    } else {
                        R.color.grey_v3
                    }
                )
            )
        }
    )
}
