/*
 * Builds a full-height bottom sheet for maintaining the trace data of one batch version. It has a
 * header, four tabs kept in step with a horizontal pager, and a task page that is the only page
 * with real content. The sheet fetches task-type icons into TraceBatchViewModel once. The task
 * page loads the available tasks into TraceDataViewModel's LiveData list and maps the outcome to a
 * PageState for DefaultStateLayout. Task selection lives in local Compose state and is compared
 * with the version's task ids to decide whether submitting is allowed.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.ScrollableTabRow
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pagerTabIndicatorOffset
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds

/**
 * Hosts the sheet. Both view models come from viewModel(), so any other caller in the same
 * ViewModelStoreOwner gets the same instances, and loaded data outlives recomposition while that
 * owner lives.
 */
@Composable
fun ShowTraceDataSheet(
   batch: Trace_batch,
   version: TraceVersion,
   onDismissRequest: () -> Unit,
   modifier: Modifier = Modifier,
   traceDataModel: TraceDataViewModel = viewModel(),
   rViewModel: TraceBatchViewModel = viewModel(),
) {

    // Keyed on Unit, so this runs once each time the sheet enters composition.
    LaunchedEffect(key1 = Unit) {
        // Icons are fetched only while the shared LiveData is still null, so a later opening
        // reuses what an earlier call stored.
        if (rViewModel.taskIcons.value != null) return@LaunchedEffect
        // On failure nothing is stored, so taskIcons stays null and the next entry into
        // composition tries again.
        rViewModel.baseTaskTypeIcons().onSuccess {
            rViewModel.taskIcons.value = it
        }
    }

    // The sheet opens expanded and cannot be dragged or swiped away. Closing goes through
    // onDismissRequest, which the header's close icon also calls.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false
            )
        )
    ) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // These titles set the pager's page count and are the placeholder text for pages 1 to 3.
        // Their order must match the index check in the pager below.
        val tabs = listOf("农事任务", "环境数据", "宣传视频", "检测报告")
        // pageCount is a lambda, so the pager reads the current size of tabs.
        val pagerState = rememberPagerState(pageCount = { tabs.size })

        Column(
            modifier = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(colorResource(R.color.grey_v2))
        ) {
            ListItem(
                headlineContent = {
                    Column {
                        Text(text = "溯源版本数据维护", fontSize = 16.sp, maxLines = 1)
                        Text(
                            text = batch.info.name ?: "--",
                            modifier = Modifier.padding(top = 5.dp),
                            color = colorResource(R.color.carbon_grey_700),
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
                trailingContent = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dialog state is remembered inside the trailing slot. The button
                        // below only fills in the title and content and sets show; this screen
                        // makes no generation call itself.
                        val dialogState = rememberCommonShowState()
                        SimpleDialog(state = dialogState)
                        OutlinedButton(
                            onClick = {
                                dialogState.title = "请确认"
                                dialogState.content =
                                    "确认使用当前维护的数据生成溯源码吗？\n\n温馨提示：\n生成后的溯源码对应的数据不能修改，如需变更，请重新生成溯源码。"
                                dialogState.show = true
                            },
                            content = { Text(text = "生成溯源码") }
                        )
                        // The close icon reuses the caller's dismiss callback, the same one the
                        // dialog receives.
                        IconButton(
                            onClick = { onDismissRequest.invoke() },
                            content = {
                                Icon(
                                    Icons.Filled.Close,
                                    contentDescription = null,
                                    tint = colorResource(R.color.hint_color)
                                )
                            }
                        )
                    }
                }
            )

            // The selected tab follows pagerState.currentPage, so swiping the pager also moves the
            // highlight. Tapping a tab animates the pager in a coroutine from the sheet's scope,
            // and the indicator is positioned from the pager state through
            // pagerTabIndicatorOffset.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                edgePadding = 10.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.PrimaryIndicator(
                        modifier = Modifier.pagerTabIndicatorOffset(
                            pagerState = pagerState,
                            tabPositions = tabPositions
                        ),
                        width = 56.dp,
                        height = 4.dp,
                        shape = RoundedCornerShape(topStartPercent = 100, topEndPercent = 100)
                    )
                },
                divider = {},
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = index == pagerState.currentPage,
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                            modifier = Modifier.clip(CircleShape)
                        ) {
                            Text(
                                text = title,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                                color = if (pagerState.currentPage == index) {
                                    // Green marks the tab matching the current page; every other
                                    // title is grey.
                                    colorResource(R.color.green_v6)
                                } else {
                                    colorResource(R.color.grey_v3)
                                }
                            )
                        }
                    }
                }
            )


            // Pages share pagerState with the tab row. Index 0 renders the task list, and every
            // other page renders only its tab title.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white)),
                pageSpacing = 1.dp,
                verticalAlignment = Alignment.Top
            ) { index ->

                // 农事任务
                if (index == 0) {
                    // traceDataModel is passed explicitly so the page uses the sheet's instance.
                    // Its TraceBatchViewModel comes from its own viewModel() default.
                    TasksScreen(
                        batch = batch,
                        version = version,
                        viewModel = traceDataModel
                    )
                } else {
                    Text(tabs[index])
                }
            }
        }
    }

}

/**
 * Shows the tasks available for the batch, with pull-to-refresh, a select-all checkbox and a
 * submit button. version may be null; in that case the set of ids already in the version starts
 * empty.
 */
@Composable
private fun TasksScreen(
    batch: Trace_batch,
    version: TraceVersion?,
    modifier: Modifier = Modifier,
    viewModel: TraceDataViewModel = viewModel(),
    traceBatchModel: TraceBatchViewModel = viewModel()
) {
    val context = LocalContext.current
    val screenWidth = min(
        ScreenUtils.getWidth(context),
        ScreenUtils.getHeight(context)
    )
    val scope = rememberCoroutineScope()
    // The sheet fills this shared value. It is only passed through to taskItem here.
    val taskIcons by traceBatchModel.taskIcons.observeAsState()
    val list by viewModel.list.observeAsState()
    // Until the view model publishes a value, the version's taskIds stand in as the ids currently
    // in the version, with duplicates collapsed by toSet.
    val taskIds by viewModel.taskIds.observeAsState(initial = version?.taskIds?.toSet() ?: emptySet())
    // Selection starts empty rather than from taskIds. So when the version holds any ids, the
    // submit button is enabled before the first tap.
    val selectedTasksId = remember { mutableStateOf(emptySet<Int>()) }
    // Set to true for the two seconds after a successful load with tasks, while the source note is
    // meant to be read.
    val showTip = remember { mutableStateOf(false) }

    // Remembered once from the list present at first composition: null gives LOADING, an empty
    // list gives EMPTY, and anything else gives CONTENT. After that, only loadData changes it.
    val pageState =
        remember { mutableStateOf(list?.let { if (it.isNotEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain() } ?: PageState.LOADING.obtain()) }
    val lazyListState = rememberLazyListState()
    val refreshState = rememberUltraSwipeRefreshState()

    // A local suspend function shared by the first-entry effect and by the retry, refresh and
    // load-more callbacks. It drives both the swipe indicator and the page state.
    suspend fun loadData() {
        refreshState.isRefreshing = true
        // The failure and success handlers are chained on the same result, so exactly one of them
        // runs for each load.
        viewModel.traceManageAvailableTasks(batch.id).onFailure {
            // An error switches DefaultStateLayout to its error state and stops the refresh
            // indicator at once.
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isRefreshing = false
        }.onSuccess { tasks ->
            pageState.value =
                (if (!tasks.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
            // Writing the LiveData lets observeAsState recompose the list. The page state has
            // already been set from the same tasks, so a null or empty result shows EMPTY.
            viewModel.list.value = tasks

            // keep the tip visible for a moment before finishing the refresh
            if (!list.isNullOrEmpty()) {
                // While showTip is true, only the orange source note stays in the header. After
                // two seconds the classic header returns and refreshing ends.
                showTip.value = true
                delay(2.seconds)
                showTip.value = false
                refreshState.isRefreshing = false
            }
        }
    }

    LaunchedEffect(key1 = Unit) {
        // Loads only when the view model holds no list yet. Returning to this page, or reopening
        // the sheet with the same view model, keeps the earlier tasks without a new request.
        if (list == null) { // default load the data when enter screen
            loadData()
        }
    }



    // pageState.value decides what DefaultStateLayout shows. Its onRetry restarts loadData in this
    // screen's scope.
    DefaultStateLayout(modifier = modifier,
        state = pageState.value,
        onRetry = { scope.launch { loadData() } }) {

        // Pull to get the data
        UltraSwipeRefresh(
            state = refreshState,
            onRefresh = { scope.launch { loadData() } },
            onLoadMore = { scope.launch { loadData() } }, // 上拉加载
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            refreshEnabled = true,
            loadMoreEnabled = false, // disable load more
            finishDelayMillis = 1000L,
            headerIndicator = { s ->
                Column(
                    modifier = Modifier
                        .background(
                            colorResource(
                                if (!list.isNullOrEmpty()) R.color.carbon_orange_100 else R.color.white
                            )
                        )
                ) {
                    if (!(showTip.value)) { // hide the refresh header while the tip is shown
                        ClassicRefreshHeader(state = s)
                    }

                    // The note appears only when tasks exist, matching the orange background
                    // chosen above. With no tasks the header stays white.
                    if (!list.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 5.dp, horizontal = 10.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Kotlin string templates print a null landName or plantBatchName as
                            // the text null. Missing start and end times become empty strings
                            // instead, so a missing end time leaves the range ending in a bare ~.
                            val landName = batch.info.plantBatch?.landName
                            val plantBatchName = batch.info.plantBatch?.name
                            val startTime = batch.info.plantBatch?.startTime ?: ""
                            val endTime = batch.info.plantBatch?.endTime ?: ""
                            Text(
                                text = "以下数据来自「$landName」地块在「$plantBatchName」种植批次 $startTime~$endTime 期间的农事任务。",
                                color = colorResource(id = R.color.carbon_orange_600),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                }
            },
            footerIndicator = { ClassicRefreshFooter(state = it) }
        )
        {

            // The list takes the remaining height through weight(1f), which keeps the select-all
            // bar pinned at the bottom.
            Column(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(colorResource(R.color.grey_v2))
                        .navigationBarsPadding(),
                    state = lazyListState,
                    contentPadding = PaddingValues(bottom = 50.dp)
                ) {

                    // A status row with a fixed label that reads no task or selection state.
                    item {
                        ListItem(
                            headlineContent = { Text(text = "溯源任务数据维护", fontSize = 13.sp) },
                            colors = ListItemDefaults.colors(
                                containerColor = colorResource(R.color.white)
                            ),
                            trailingContent = {
                                Text(
                                    text = "暂未维护",
                                    color = colorResource(R.color.warning_color),
                                    fontSize = 11.sp
                                )
                            }
                        )
                    }

                    // asReversed gives a reversed view of the loaded list, so the last task in the
                    // list is shown first. A null list yields no rows.
                    val reversedTasks = list?.asReversed() ?: listOf()
                    // Only the index is used from itemsIndexed. taskItem gets the whole reversed
                    // list plus that index, the shared selection holder, the version's ids and the
                    // unreversed list.
                    itemsIndexed(reversedTasks) { index, _ ->
                        taskItem(
                            tasks = reversedTasks,
                            selectedTasksId = selectedTasksId,
                            taskIdsInVersion = taskIds,
                            tasksState = list,
                            context = context,
                            taskIcons = taskIcons,
                            index = index
                        )

                    }
                    item { Footer() }
                }


                // The checkbox is checked when the distinct non-null task ids, sorted and joined,
                // equal the sorted selection. For example, ids [3, 1, null, 3] give "1, 3", which
                // matches a selection of {1, 3}. A null list never matches, while an empty list
                // with an empty selection gives "" on both sides and shows as checked.
                ListItem(
                    headlineContent = { Text("全选", fontSize = 13.sp) },
                    modifier = Modifier.navigationBarsPadding(),
                    leadingContent = {
                        val checked = list?.mapNotNull { it.taskId }
                            ?.toSet()?.sorted()?.joinToString() == selectedTasksId.value.sorted().joinToString()
                        Checkbox(checked = checked, onCheckedChange = {
                            if (it) {
                                // Ticking replaces the selection with every non-null task id.
                                // Tasks without an id are left out.
                                selectedTasksId.value = list?.mapNotNull { task ->
                                    task.taskId

                                }?.toSet() ?: setOf()
                            } else {
                                // Unticking clears the selection entirely.
                                selectedTasksId.value = setOf()
                            }
                        })
                    },
                    trailingContent = {
                        Button(
                            onClick = {
                                scope.launch {
                                    // Runs in this screen's scope and passes the selection holder
                                    // itself, not its value, along with the version's ids. The
                                    // button is enabled only when the sorted taskIds differ from
                                    // the sorted selection, so it is disabled once the two match.
                                    submitTaskSelection(
                                        viewModel,
                                        batch,
                                        selectedTasksId,
                                        version,
                                        taskIds
                                    )
                                }
                            }, content = {
                                Text(text = "提交")
                            },
                            enabled = taskIds.sorted()
                                .joinToString() != selectedTasksId.value.sorted().joinToString()
                        )
                    }
                )
            }

        }

    }
}
