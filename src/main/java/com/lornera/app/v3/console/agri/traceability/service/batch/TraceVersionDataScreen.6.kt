/*
 * Renders the tasks screen for one trace batch as a column: a pull-to-refresh task list on top
 * and, while no trace version exists, a footer with a task summary and a confirm button. The
 * version state drives both halves: an empty version UUID enables refreshing and shows the footer,
 * while a set UUID disables refreshing and leaves only a bottom spacer. Refresh and load-more
 * callbacks share the same coroutine scope, refresh state, view model, batch and the two mutable
 * flags, so those calls can update what this layout reads on recomposition. The list itself, the
 * summary and the confirmation logic are delegated to TasksList, TasksSummary and confirmVersion.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

// Content of the tasks screen: a refreshable task list with a hint header, followed by
// a footer that offers the version confirmation while no trace version is set.
@Composable
private fun TasksScreenContent(
    refreshState: UltraSwipeRefreshState,
    coroutineScope: CoroutineScope,
    viewModel: TraceDataViewModel,
    traceBatch: Trace_batch,
    versionState: State<TraceVersion?>,
    isQrCodePreviewLoading: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    tasksState: State<List<SimpleAgriTask>?>,
    listState: LazyListState,
    tasksState2: State<*>,
    context: Context,
    tasksState3: State<*>,
    tasksState4: State<*>,
    confirmEnabledState: State<Boolean>,
) {
    // True when the version is null, its uuid is null, or its uuid is ""; for example, a null
    // versionState.value gives true, so refreshing is enabled and the confirmation footer appears.
    val isEmpty = versionState.value?.uuid.isNullOrEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both callbacks receive the same six arguments, including isQrCodePreviewLoading and
        // visibleState, which the header below also reads; load-more is still switched off via
        // loadMoreEnabled = false.
        UltraSwipeRefresh(
            state = refreshState,
            onRefresh = {
                refresh(
                    coroutineScope,
                    refreshState,
                    viewModel,
                    traceBatch,
                    isQrCodePreviewLoading,
                    visibleState,
                )
            },
            onLoadMore = {
                loadMore(
                    coroutineScope,
                    refreshState,
                    viewModel,
                    traceBatch,
                    isQrCodePreviewLoading,
                    visibleState,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    color = colorResource(id = R.color.white),
                ),
            // Refreshing is only possible while no trace version has been fixed yet
            refreshEnabled = isEmpty,
            loadMoreEnabled = false,
            finishDelayMillis = 1000L,
            headerIndicator = { state ->
                Column(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = if (tasksState.value != null && !tasksState.value.isNullOrEmpty()) R.color.carbon_orange_100 else R.color.white),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The classic pull indicator is drawn only while visibleState is false;
                    // visibleState is passed to refresh and loadMore, so those calls can hide or
                    // restore it.
                    if (!visibleState.value) {
                        ClassicRefreshHeader(
                            state = state
                        )
                    }

                    // The null check is covered by isNullOrEmpty, so the hint appears only for a
                    // non-empty task list; an empty list shows no hint, and the header background
                    // above stays white under the same condition.
                    if (tasksState.value != null && !tasksState.value.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            val sb = buildAnnotatedString {
                                // The land and batch names have no fallback, so if plantBatch is
                                // null, string interpolation prints the text "null" in their
                                // place, while the dates fall back to "".
                                val landName = traceBatch.info.plantBatch?.landName
                                val batchName = traceBatch.info.plantBatch?.name
                                val startDate = traceBatch.info.plantBatch?.startTime ?: ""
                                val endDate = traceBatch.info.plantBatch?.endTime ?: ""
                                // The sentence states that the tasks below come from the named
                                // plot in the named planting batch between the start and end time.
                                append("以下数据来自「$landName」地块在「$batchName」种植批次 $startDate~$endDate 期间的农事任务。")
                            }
                            Text(
                                text = sb,
                                color = colorResource(id = R.color.carbon_orange_600),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            },
            footerIndicator = {
                ClassicRefreshFooter(it)
            },
        ) {
            // The list content gets the version state as well as the tasks, plus the three untyped
            // states and the context, which are passed through unchanged.
            TasksList(
                listState,
                tasksState,
                versionState,
                viewModel,
                tasksState2,
                context,
                tasksState3,
                tasksState4,
            )
        }

        // With a version fixed, the footer is replaced by a spacer that only reserves the
        // navigation bar inset, so the list's bottom is not hidden behind it.
        if (!isEmpty) {
            Spacer(modifier = Modifier.navigationBarsPadding())
        } else {
            // The footer pairs the summary (built from tasksState and tasksState3) with a button;
            // the modifier pads it by the navigation bar inset.
            ListItem(
                headlineContent = {
                    Text(
                        text = "以下数据均来自产品追溯范围各阶段工作。",
                    )
                },
                modifier = Modifier.navigationBarsPadding(),
                leadingContent = {
                    TasksSummary(
                        viewModel,
                        tasksState,
                        tasksState3,
                    )
                },
                trailingContent = {
                    Button(
                        onClick = {
                            confirmVersion(
                                coroutineScope,
                                viewModel,
                                traceBatch,
                                tasksState3,
                                versionState,
                            )
                        },
                        enabled = confirmEnabledState.value,
                    ) {
                        // Whatever its label says, a click runs confirmVersion with the batch,
                        // tasksState3 and versionState, and the button is clickable only while
                        // confirmEnabledState holds true.
                        Text(
                            text = "关闭二维码预览",
                        )
                    }
                },
            )
        }
    }
}
