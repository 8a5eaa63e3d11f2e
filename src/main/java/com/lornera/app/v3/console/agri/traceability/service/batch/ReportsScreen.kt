/*
 * Shows the report pictures of a trace batch in a three-column grid. The screen has a title, a
 * loading, empty or content state layout and, while the version has no uuid, a row with add and
 * save buttons. The grid reads model.reportsForEdit, which is seeded with wrappers rebuilt from
 * the saved report urls, and the page state is recomputed each time that list changes. Saved urls
 * come from model.reports, starting from the version's reports. Once the version carries a uuid
 * the screen is read-only: the empty text changes and a spacer replaces the button row.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.toFile
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ## 检测报告
 */
@Composable
internal fun ReportsScreen(
    trace_batch: Trace_batch,
    modifier: Modifier = Modifier,
    model: TraceDataViewModel,
    batchModel: TraceBatchViewModel = viewModel()
) {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val minWidth = kotlin.math.min(
        ScreenUtils.getWidth(context),
        ScreenUtils.getHeight(context)
    )
    val coroutineScope = rememberCoroutineScope()
    // The current version from the view model; it may be null, which also means there is no uuid.
    val version by model.version.collectAsState()
    val version1: List<String> = version?.reports ?: listOf()
    // Starts with the version's saved reports, or an empty list when there is no version, until
    // the flow emits.
    val reports by model.reports.collectAsState(version1)
    val reports1 = model.reportsForEdit
    // Wrappers are rebuilt from the saved urls on every recomposition, but collectAsState only
    // uses them as the initial value of the collection below.
    val state = reports?.map {
        // generateHttpAsLocalMedia wraps each url as remote media, so saved reports can be shown
        // and handled like picked files.
        val wrapper = LocalMediaWrapper(LocalMedia.generateHttpAsLocalMedia(it).toFile())
        wrapper.uploadViewModel.url = it
        wrapper
    } ?: listOf()
    // Until reportsForEdit emits, the grid shows wrappers built from the saved report urls. Each
    // wrapper gets its url set, so it is submitted again as an already uploaded file.
    val reportWrappers by reports1.collectAsState(state)
    val isReportsChanged by model.isReportsChanged.collectAsState(false)

    val showFilePickerDialog = remember { mutableStateOf(false) }

    // remember is keyed on reportWrappers, so this page state is computed again whenever the
    // list changes; state1 is passed down so grid items can share the same holder.
    val state1 = remember(reportWrappers) {
        mutableStateOf(
            when (reportWrappers) {
                // A null list means the reports are not known yet, so the loading view is shown
                // instead of the empty view.
                null -> PageState.LOADING.obtain()
                else -> when {
                    // Inside the non-null branch, isNullOrEmpty amounts to an emptiness check.
                    !reportWrappers.isNullOrEmpty() -> PageState.CONTENT.obtain()
                    else -> PageState.EMPTY.obtain()
                }
            }
        )
    }

    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(headlineContent = {
            Text("检测报告")
        })
        // Both retries here do nothing, so the empty view only shows a hint and an add icon, and
        // adding goes through the button row. The hint text depends on whether version has a uuid,
        // the same read-only rule that hides the buttons.
        DefaultStateLayout(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f),
            pageStateData = state1.value,
            onRetry = {},
            empty = {
                DefaultEmptyWithRetryLayout(
                    Modifier.fillMaxSize(),
                    tip = {
                        Text(
                            if (version?.uuid.isNullOrEmpty()) "请点击添加检测报告" else "溯源码已生成，不可编辑",
                            color = colorResource(R.color.grey_v3)
                        )
                    },
                    onRetry = {}
                ) {
                    Icon(Icons.Filled.Add, contentDescription = "")
                }
            },
        ) {
            // Three fixed columns. Each item receives its own wrapper along with the whole wrapper
            // list, the saved reports and the page state holder.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.background(Color.White),
                contentPadding = PaddingValues(5.dp)
            ) {
                items(reportWrappers) { wrapper ->
                    ReportsScreenGridItem(wrapper, model, reportWrappers, reports, state1)
                }
            }
        }

        // Read once into a local value so the uuid check below works on a single read of the
        // delegated state.
        val traceVersion = version

        // A non-empty uuid means the trace code exists and reports are read-only, so only the
        // navigation bar inset is kept and no submit row is shown.
        if (traceVersion?.uuid.isNullOrEmpty() == false) {
            Spacer(
                Modifier
                    .navigationBarsPadding()
            )
        } else {
            // The lists and flag are wrapped with rememberUpdatedState, so the remembered click
            // lambdas in reportsButtons read the latest values; reports is passed both as list and
            // as reports.
            ListItem(
                headlineContent = {
                    Text("添加检测报告")
                },
                modifier = Modifier.navigationBarsPadding(),
                trailingContent = {
                    // Add picks a report picture and uploads it; save posts the reports (reportsSaveCoroutine)
                    // once every picked picture is uploaded.
                    reportsButtons(
                        context, model, rememberUpdatedState(reportWrappers), rememberUpdatedState(reports),
                        coroutineScope, trace_batch, rememberUpdatedState(reports), state1,
                        rememberUpdatedState(isReportsChanged)
                    )
                }
            )
        }
    }
}
