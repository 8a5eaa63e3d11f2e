/*
 * Shows the videos of a trace batch version: a state layout with the videos picked for editing,
 * and below it a draft editing bar while the version has no trace code. Data comes from
 * TraceDataViewModel flows collected as State. On first entry loadData fetches the available
 * videos, and retry goes through videosScreenUpdate; both write the view model and pageState.
 * videosContent and trailingContent get the same State objects, so changes they make show here on
 * the next recomposition.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import kotlin.math.min

/**
 * trace_batch is only handed on to trailingContent, and modifier goes to the state layout, not to
 * the whole column.
 */
@Composable
internal fun VideosScreen(
    trace_batch: Trace_batch,
    modifier: Modifier = Modifier,
    model: TraceDataViewModel,
    batchViewModel: TraceBatchViewModel = viewModel()
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val width = ScreenUtils.getWidth(context)
    val height = ScreenUtils.getHeight(context)
    val minSize = min(width, height)
    // scope belongs to this composition, so leaving the screen cancels any retry launched in it.
    val scope = rememberCoroutineScope()

    // No initial value is given, which collectAsState allows only for a StateFlow; the flow's
    // current value is shown from the first frame.
    val version = model.version.collectAsState()

    val availableList = model.availableVideos.collectAsState()
    // Holds the ids of the selected videos, matched against each available video's id. It is empty
    // until the flow emits.
    val list = model.videos.collectAsState(emptyList())
    // Until the edit copy arrives, start from the available videos that are already selected
    val videosForEdit = model.videosForEdit.collectAsState(availableList.value?.filter { it.id in list.value } ?: emptyList())
    // Treated as unchanged until the flow first emits.
    val isChanged = model.isVideosChanged.collectAsState(false)
    // showTip is what loadData receives as its isLoading flag; a successful load holds it true for
    // one second.
    val showTip = remember {
        mutableStateOf(false)
    }

    // Computed only once, from the first value of videosForEdit: null shows LOADING, a non-empty
    // list shows CONTENT, and an empty list shows EMPTY. Later changes come through loadData and
    // the update callback.
    var pageState = remember {
        mutableStateOf(
            if (videosForEdit.value == null)
                obtain(PageState.LOADING)
            else
                if (videosForEdit.value!!.isNotEmpty()) obtain(PageState.CONTENT)
                else obtain(PageState.EMPTY)
        )
    }

    // listState is remembered here, outside the state layout, so the scroll position survives
    // switches between loading, empty and content.
    val listState = rememberLazyListState()

    // refreshState is shared with loadData, which turns isRefreshing on when a load starts and off
    // on failure or after a successful load.
    val refreshState = rememberUltraSwipeRefreshState()

    // Runs once each time this enters composition. It loads only while availableList is still
    // null, so a screen that already has its data is not reloaded.
    LaunchedEffect(Unit) {
        if (availableList.value == null)
            // loadData suspends inside the effect's coroutine, which is cancelled if the screen
            // leaves composition before it finishes.
            loadData(refreshState, model, availableList, list, videosForEdit, pageState, showTip)
    }

    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the list take the leftover height, so the bottom bar below keeps its
        // full size.
        DefaultStateLayout(
            modifier = modifier.fillMaxWidth().weight(1f),
            pageStateData = pageState.value,
            onRetry = remember(scope, refreshState, model, availableList, list, videosForEdit) {
                {
                    // The lambda is remembered on these keys so the layout receives the same
                    // instance across recompositions. pageState and showTip are not keys because
                    // they are remembered above and stay the same objects.
                    videosScreenUpdate(scope,refreshState, model, availableList, list, videosForEdit, pageState, showTip, it)
                }
            },
            empty = { stateLayoutData ->
                DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize(), onRetry = {}, tip = {
                    Text(
                        text = if (version.value?.uuid.isNullOrEmpty()) "请点击添加宣传视频" else "溯源码已生成，不可编辑",
                        color = colorResource(id = R.color.grey_v3)
                    )
                }) {

                }
            }
        ) {
            // videosContent receives the State objects themselves rather than their values, so it
            // reads and writes the same state as this screen.
            videosContent(

                refreshState = refreshState,
                scope = scope,
                model = model,
                availableList = availableList,
                list = list,
                videosForEdit = videosForEdit,
                version = version,
                pageState = pageState,
                showTip = showTip,
                listState = listState,
                context = context
            )
        }

        // A non-empty version uuid means the trace code exists and the draft is locked. Only
        // navigation bar padding is kept, and the editing bar is left out. The empty-state text
        // also switches on this uuid.
        if (version.value?.uuid.isNullOrEmpty().not()) {
            Spacer(modifier = Modifier.navigationBarsPadding())
        } else ListItem(
            modifier = Modifier.navigationBarsPadding(),
            headlineContent = {
                Text(
                    text = "草稿编辑",
                    color = colorResource(id = R.color.white),
                    fontSize = 18.sp,fontWeight = FontWeight.Bold,
                )
            },
            trailingContent = {
                trailingContent(
                    videosForEdit = videosForEdit,
                    refreshState = refreshState,
                    model = model,
                    list = list,
                    scope = scope,
                    trace_batch = trace_batch,
                    version = version,
                    pageState = pageState,
                    showTip = showTip,
                    isChanged = isChanged
                )
            },

            )
    }


}
