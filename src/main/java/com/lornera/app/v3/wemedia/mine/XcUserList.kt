/*
 * Renders a paged list of users with a collapsing top bar, pull-to-refresh, load-more and a follow
 * chip on each user. XcUserListScreen chooses one of three view-model queries by dest.type and
 * writes the results into the view model's attentionList and randomUsers LiveData. The LazyColumn
 * redraws from those observed states. refreshData runs first because it resets page to 1 and
 * hasMore to true; loadMore then advances page and appends each result to the current list.
 * BuildAttentionButton takes a starting status from whichever model it is given, then follows
 * updates for the same user id from globalArticleViewModel.fansState, and calls
 * viewModel.attention when tapped, sending logged-out users to login first.
 */
package com.lornera.app.v3.wemedia.mine

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.AttentionModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds


/**
 * Keeps the screen-local UI state here: page state, refresh flags and the recommendation loading
 * flag. The list data, page counter and hasMore flag live in the view model, so a view model that
 * already holds data can show it at once.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun XcUserListScreen(
    dest: XcUserListDest,
    modifier: Modifier = Modifier,
    viewModel: XcUserListViewModel = viewModel(),
) {


    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Scroll behavior
    val scrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior()
    // attentionList holds the main rows and randomUsers holds the recommendation block. Both stay
    // null until their first successful load. While randomUsers is null, the recommendation header
    // is left out of the LazyColumn.
    val attentionList = viewModel.attentionList.observeAsState()
    val randomAttentionList = viewModel.randomUsers.observeAsState()
    // hasMore reads as true before the LiveData emits, so load-more is enabled on the first frame.
    // It drives both loadMoreEnabled and the choice of footer.
    val hasMore = viewModel.hasMore.observeAsState(true)
    val listState: LazyListState = rememberLazyListState()
    // The dialog starts hidden and is only shown by the "查看更多" button in the recommendation block.
    val loadingState = rememberLoadingState(false, 0.seconds)
    DefaultLoadingDialog(loadingState)

    // True only while a recommendation request is in flight; the "换一批" button hides and disables
    // itself on it.
    val loadRandom = remember {
        mutableStateOf(false)
    }

    // Starts in LOADING unless dest.type is 1 and the view model already holds a list. For
    // example, a type-1 screen with 40 cached users shows them at once while the refresh below
    // runs, but every other type starts on the loading layout.
    val pageState =
        remember { mutableStateOf(if (dest.type != 1 || viewModel.attentionList.value == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()) }
    val refreshState = rememberUltraSwipeRefreshState()


    // Fetches a recommendation batch and replaces randomUsers with it. On failure the previous
    // batch stays, and loadRandom is cleared on both outcomes. It is remembered per view model, so
    // it stays stable as a key for the loaders below.
    val getXcRandomAttention: suspend () -> Unit = remember(viewModel) {
        suspend {
            loadRandom.value = true
            viewModel.xcRandomAttention().onFailure {
                loadRandom.value = false
            }.onSuccess {
                loadRandom.value = false
                viewModel.randomUsers
                    .value = (it)
            }
        }
    }


    // Reloads from the first page. It resets hasMore and page before the type-specific query, then
    // replaces the list rather than appending, sets the page to CONTENT or ERROR, and ends the
    // pull-to-refresh indicator on either outcome.
    val refreshData: suspend () -> Unit =
        remember(viewModel, dest, refreshState, getXcRandomAttention) {
            suspend {
                viewModel.hasMore.value = true
                viewModel.page = 1

                // Type 1 calls xcQueryAttention and type 2 calls xcQueryFans, both with
                // dest.userId. Type 3 calls xcQueryAccess with no id, and any other type changes
                // no state.
                when (dest.type) {
                    1 -> viewModel.xcQueryAttention(dest.userId).onFailure {
                        //网络错误
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                    }.onSuccess { it ->

                        viewModel.attentionList.value = (it)
                        pageState.value =
                            PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        // A result under 20 items is treated as the last page; for example, 12
                        // users clears hasMore. For type 1 this only happens when dest.userId is
                        // 0, and it also loads the recommendation block under the list.
                        if (it.size < 20 && dest.userId == 0) {
                            viewModel.hasMore.value = (false)
                            getXcRandomAttention()
                        }
                    }

                    2 -> viewModel.xcQueryFans(dest.userId).onFailure {
                        //网络错误
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                    }.onSuccess { it ->

                        viewModel.attentionList.value = (it)
                        pageState.value =
                            PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        // For type 2 a short page ends paging whatever the userId, and no
                        // recommendations are requested.
                        if (it.size < 20) {
                            viewModel.hasMore.value = (false)
                        }
                    }

                    3 -> viewModel.xcQueryAccess().onFailure {
                        //网络错误
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                    }.onSuccess { it ->

                        viewModel.attentionList.value = (it)
                        pageState.value =
                            PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        if (it.size < 20) {
                            viewModel.hasMore.value = (false)
                        }
                    }

                    else -> Unit
                }
            }
        }


    // Fetches the next page and appends it. The closure reads the observed attentionList State, so
    // it sees the list current at call time. If that value is null, plus is skipped and null is
    // written back.
    val loadMore: suspend () -> Unit =
        remember(viewModel, dest, refreshState, getXcRandomAttention, attentionList) {
            suspend {
                // page advances before the query starts, e.g. from 1 to 2 right after a refresh.
                ++viewModel.page
                when (dest.type) {
                    1 -> viewModel.xcQueryAttention(dest.userId).onFailure {
                        refreshState.isLoading = false
                        // A load-more failure swaps the whole list for the error layout, not just
                        // the footer.
                        pageState.value =
                            PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    }.onSuccess { it ->
                        viewModel.attentionList.value = (attentionList.value?.plus(it))
                        refreshState.isLoading = false
                        pageState.value =
                            PageState.CONTENT.obtain()
                        // Same end-of-list rule as refreshData: recommendations load only when
                        // dest.userId is 0.
                        if (it.size < 20 && dest.userId == 0) {
                            viewModel.hasMore.value = (false)
                            //全部数据加载完毕 加载发现页面
                            getXcRandomAttention()
                        }
                    }

                    2 -> viewModel.xcQueryFans(dest.userId).onFailure {
                        refreshState.isLoading = false
                        pageState.value =
                            PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    }.onSuccess { it ->
                        viewModel.attentionList.value = (attentionList.value?.plus(it))
                        refreshState.isLoading = false
                        pageState.value =
                            PageState.CONTENT.obtain()
                        if (it.size < 20) {
                            viewModel.hasMore.value = (false)
                        }
                    }

                    3 -> viewModel.xcQueryAccess().onFailure {
                        pageState.value =
                            PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isLoading = false
                    }.onSuccess { it ->
                        viewModel.attentionList.value = (attentionList.value?.plus(it))
                        pageState.value =
                            PageState.CONTENT.obtain()
                        refreshState.isLoading = false
                        if (it.size < 20) {
                            viewModel.hasMore.value = (false)
                        }
                    }

                    else -> Unit
                }
            }
        }

    // Keyed on Unit, so the first load runs once when the screen enters composition and not on
    // recomposition. It never sets isRefreshing, so no pull indicator shows for it.
    LaunchedEffect(Unit) {
        refreshData()
    }


    // The nested scroll connection lets list scrolling collapse and re-expand the MediumTopAppBar
    // through the enter-always scrollBehavior.
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection), topBar = {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        MediumTopAppBar(

            title = {
                Text(
                    when (dest.type) {
                        // The title depends on dest.type and, for types 1 and 2, on whether
                        // dest.userId is 0; any other type gets an empty title.
                        1 -> {
                            if (dest.userId == 0) {
                                "我的关注"
                            } else {
                                "关注列表"
                            }
                        }

                        2 -> {
                            if (dest.userId == 0) {
                                "我的粉丝"
                            } else {
                                "粉丝列表"
                            }
                        }

                        3 -> {
                            "看过我的"
                        }

                        else -> {
                            ""
                        }
                    }
                )
            }, //标题


            modifier = Modifier.fillMaxWidth(), navigationIcon = {
                IconButton(onClick = {
                    onBackPressedDispatcherOwner
                        ?.onBackPressedDispatcher
                        ?.onBackPressed()
                }) {
                    // The material Icon is named in full because the plain Icon import refers to
                    // the helper version used in BuildAttentionButton.
                    androidx.compose.material.Icon(

                        Icons.Default.ArrowBack, contentDescription = "返回"
                    )
                }
            }, //返回

            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(id = com.alrezo.tornado.R.color.white)),
            scrollBehavior = scrollBehavior,
        )

    }, content = { paddingValues ->


        UltraSwipeRefresh(
            state = refreshState,
            onRefresh = {
                refreshState.isRefreshing = true
                scope.launch { refreshData() }
            },
            onLoadMore = {
                refreshState.isLoading = true
                scope.launch { loadMore() }
            },
            modifier = Modifier
                .fillMaxSize()
                .consumeWindowInsets(paddingValues),
            loadMoreEnabled = hasMore.value,
            headerIndicator = { ClassicRefreshHeader(it) },
            footerIndicator = {
                if (hasMore.value) {
                    // Once hasMore is false this switches to DefaultNoMoreRefreshFooter, and
                    // loadMoreEnabled is false too, so onLoadMore stops firing.
                    ClassicRefreshFooter(it)
                } else {
                    DefaultNoMoreRefreshFooter()
                }
            },
        ) {
            // DefaultStateLayout picks what to show from pageState; the list below is only its
            // content branch.
            DefaultStateLayout(Modifier.fillMaxSize(), pageState.value) {
                BoxWithBackToTopButton(listState) {

                    // Rows sit 1 dp apart over the grey background, and 60 dp of space follows the
                    // last row.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = com.alrezo.tornado.R.color.grey_v2)),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {

                        // A null list renders as zero rows. XcUserListItemContent gets the whole
                        // list once and is then called for each index.
                        val attentions = attentionList.value ?: emptyList()
                        val attentionContent = XcUserListItemContent(attentions, dest, context)
                        items(attentions.size) { index ->
                            attentionContent(this, index)
                        }

                        // The recommendation block appears only once randomUsers is non-null,
                        // which first happens after getXcRandomAttention succeeds.
                        val ramUser = randomAttentionList.value
                        when (ramUser) {
                            null -> {

                            }

                            else -> {
                                // The key is the list of user IDs, so each new batch gets a new
                                // key. The whole block (title row, users and button) is one sticky
                                // item.
                                stickyHeader(key = ramUser.map { it.userID }) {

                                    // fillParentMaxHeight gives the block the full height of the
                                    // list viewport.
                                    Column(
                                        modifier = Modifier
                                            .fillParentMaxHeight()
                                            .background(colorResource(id = com.alrezo.tornado.R.color.grey_v2)),
                                        verticalArrangement = Arrangement.spacedBy(1.dp)
                                    ) {

                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 10.dp),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // A two-tone bold heading: the first word in green_v5,
                                            // the second in the default color.
                                            Text(buildAnnotatedString {

                                                withStyle(
                                                    SpanStyle(
                                                        color = colorResource(
                                                            id = com.alrezo.tornado.R.color.green_v5
                                                        )
                                                    )
                                                ) {
                                                    append("推荐")
                                                }
                                                append("达人")
                                            }, fontWeight = FontWeight.Bold)

                                            // Replaces the batch without the dialog. While loading
                                            // it is invisible through alpha 0 and also disabled,
                                            // yet it keeps its layout space.
                                            TextButton(
                                                onClick = {
                                                    scope.launch {
                                                        getXcRandomAttention()
                                                    }
                                                },
                                                modifier = Modifier.alpha(if (loadRandom.value) 0.0f else 1.0f),
                                                enabled = !loadRandom.value,
                                                shape = CircleShape
                                            ) {
                                                Text("换一批")
                                            }
                                        }

                                        // Each row opens XcUserHomeActivity for its userID and
                                        // shows the signature only when it is non-null.
                                        randomAttentionList.value?.forEach { user ->
                                            ListItem(
                                                headlineContent = {
                                                    Text(user.userName)
                                                },
                                                modifier = Modifier.clickable {
                                                    context.startActivity(XcUserHomeActivity.newIntent(context, user.userID))
                                                },
                                                supportingContent = {
                                                    user.signature?.let {
                                                        Text(it, color = colorResource(id = com.alrezo.tornado.R.color.grey_v4))
                                                    }
                                                },
                                                leadingContent = {
                                                    AsyncImage(user.userImage, Modifier.size(40.dp))
                                                },
                                                trailingContent = {
                                                    BuildAttentionButton(dest, user)
                                                }
                                            )
                                        }

                                        // Shows the blocking loading dialog before launching. The
                                        // dialog is hidden again once the recommended users are
                                        // reloaded.
                                        OutlinedButton(
                                            onClick = {
                                                loadingState.show = true
                                                scope.launch {
                                                    // getXcRandomAttention suspends until the request is
                                                    // handled, so the dialog hides only after the new
                                                    // batch or the failure has been processed.
                                                    getXcRandomAttention()
                                                    loadingState.show = false
                                                }
                                            },
                                            modifier = Modifier
                                                .align(
                                                    Alignment.CenterHorizontally
                                                )
                                                .padding(top = 10.dp, bottom = 10.dp),
                                            shape = CircleShape
                                        ) {
                                            Text("查看更多")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    })

}


/**
 * Draws the follow chip for one user row. Callers pass either a UserBean.Content as model (as the
 * recommendation rows do) or an AttentionModel as model2. The status shown and the id tracked come
 * from whichever is present, with model taking priority.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuildAttentionButton(
    dest: XcUserListDest,
    model: UserBean.Content? = null,
    model2: AttentionModel? = null,
    viewModel: XcUserListViewModel = viewModel()
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Uses model.fansStats when model exists and that field is non-null; otherwise it reads a
    // field of model2 chosen by dest.type and userId. For example, type 2 with userId 5 reads
    // model2.fansStatus and type 3 reads attentionStatus. With both models null the status is
    // null.
    val status = when (model?.fansStats) {
        null -> {
            when (dest.type) {
                1, 2 -> {
                    when (dest.userId) {
                        0 -> {
                            model2?.fansStats

                        }
                        //查看他人的关注列表
                        else -> {
                            model2?.fansStatus

                        }
                    }
                }

                3 -> {
                    model2?.attentionStatus
                }

                else -> model2?.fansStats
            }
        }

        else -> {
            model?.fansStats
        }
    }

    // This id keys the remember below, and the filter repeats the same expression.
    val followID = if (model != null) model.userID else model2?.followID

    // Listens to the shared fansState, keeps only pairs whose first value is this row's id, and
    // emits their second value. It is remembered per id, so each row keeps one flow.
    val fansFlow = remember(followID) {
        globalArticleViewModel.fansState
            .filter { it?.first == (model?.userID ?: model2?.followID) }
            .filterNotNull()
            .map { it.second }
    }
    // Until a matching pair arrives, the chip shows the status derived above; after that, the
    // latest matching value wins.
    val fansState = fansFlow.collectAsState(initial = status)

    // Launches viewModel.attention in the composable's own scope, so the call is cancelled if the
    // chip leaves composition.
    val attentionInfo: () -> Unit = remember(scope, viewModel, model, model2, dest) {
        {
            scope.launch {
                viewModel.attention(model, model2, dest)
            }
        }
    }

    // After login returns RESULT_OK, the follow action resumes only if FengSettings.isLogin()
    // confirms the login and the result's extra_type_int is 0 or missing, since a missing extra
    // reads as 0.
    val loginLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                if (FengSettings.isLogin()) {
                    when (activityResult.data?.getIntExtra("extra_type_int", 0)) {
                        0 -> {
                            attentionInfo()
                        }
                    }
                }
            }
        })

    // A tap while logged out shows a toast and opens login instead of following; the follow then
    // comes from the launcher result above.
    Chip(
        onClick = {
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast("请先登录")
                loginLauncher.launch(
                    LoginV2Activity.newIntent(
                        context, true, 0
                    )
                )
            } else {
                attentionInfo()
            }
        },
        modifier = Modifier,
        colors = ChipDefaults.chipColors(
            backgroundColor = when (fansState.value) {
                // Status 0 or 2 gets a green tint at 20% alpha; any other value, null included,
                // gets white.
                0, 2 -> {
                    colorResource(id = com.alrezo.tornado.R.color.green_v1).copy(alpha = 0.2f)
                }

                else -> {
                    Color.White
                }
            },
        ),
    ) {
        // Shows the add icon for 0 or 2, the swap icon for 3, and no icon otherwise.
        when (fansState.value) {
            0, 2 -> {
                Icon(
                    painterResource(id = com.alrezo.tornado.R.drawable.ic_baseline_add_24),
                    Modifier.width(16.dp),
                    colorResource(id = com.alrezo.tornado.R.color.green_v1)
                )
            }

            3 -> {
                Icon(
                    painterResource(id = com.alrezo.tornado.R.drawable.baseline_swap_horiz_24),
                    Modifier.width(16.dp),
                    colorResource(id = com.alrezo.tornado.R.color.grey_v3)
                )
            }
        }
        // Label and color use the same grouping: 0 and 2 in green_v1, while 3 and any other value
        // (null included) use grey_v3, each with its own label.
        Text(
            text = when (fansState.value) {
                0, 2 -> "关注"
                3 -> "相互关注"
                else -> "已关注"
            }, color = colorResource(
                id = if (fansState.value == 0 || fansState.value == 2) com.alrezo.tornado.R.color.green_v1
                else com.alrezo.tornado.R.color.grey_v3
            ), fontSize = 12.sp
        )
    }
}
