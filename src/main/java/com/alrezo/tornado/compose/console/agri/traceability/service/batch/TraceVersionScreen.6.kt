/*
 * Shows a confirmation dialog before a trace code is generated for one batch's trace version. For
 * each of four data categories, it shows a filled or empty check depending on whether the version
 * holds any entries. When a TraceDataViewModel is supplied, it also shows an orange note on
 * categories with unsaved edits. The generate button hands the batch, the model, the shared
 * loading state, the coroutine scope and onSaveRequest to generateTraceCode. Cancel, the close
 * icon and an outside dismiss all go to onDismissRequest.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch

/**
 * viewModel defaults to the instance scoped to the current ViewModelStoreOwner. cViewModel is
 * optional, and when it is null no unsaved-data notes are drawn.
 */
@Composable
fun GenTraceCodeDialog(
    batch: Trace_batch,
    model: TraceVersion,
    onDismissRequest: () -> Unit,
    onSaveRequest: (TraceVersion) -> Unit,
    modifier: Modifier = Modifier,
    cViewModel: TraceDataViewModel? = null,
    viewModel: TraceVersionViewModel = viewModel()
) {

    // Scope tied to this composition. The coroutines it launches are cancelled once the dialog
    // leaves the composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The position of each label is its key in both when blocks below: 0 tasks, 1 devices, 2
    // videos, 3 reports. A fifth label would fall to else -> true, so it would show as filled and,
    // with cViewModel present, always as unsaved.
    val labels = listOf("农事任务",
        "环境数据",
        "宣传视频",
        "检测报告",)



    // The state is remembered across recompositions, so the same instance is shown here and passed
    // to generateTraceCode.
    val loadingState = rememberLoadingState()
    // Composed before the AlertDialog and driven only by loadingState, so it displays whatever
    // that state holds while generation runs.
    DefaultLoadingDialog(state = loadingState)


    //一个提示框
    AlertDialog(modifier = modifier
        .background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
        onDismissRequest = onDismissRequest, confirmButton = {
            //TextButton
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                TextButton(
                    onClick = {
                        onDismissRequest()
                    }) {
                    Text("取消")
                }

                // Unlike the cancel button, this handler does not call onDismissRequest itself.
                OutlinedButton(onClick = {
                    generateTraceCode(loadingState, scope, viewModel, batch, model, onSaveRequest)
                }) {
                    Text("生成")
                }
            }
        },
        title = {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "请确认"
                    , fontSize = 18.sp
                )
                // The weighted spacer takes the leftover width, which pushes the close icon to the
                // far end of the title row.
                Spacer(modifier = Modifier.weight(1f))
                // Same effect as the cancel button.
                IconButton(onClick = { onDismissRequest() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_close_24),
                        contentDescription = null
                    )
                }
            }
        },
        text = {
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = "确认使用当前维护的数据生成溯源码吗？",
                    fontSize = 15.sp, lineHeight = 20.sp
                )
                //提示说明
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                )

                // 逐项显示数据是否已填写，以及是否有未保存的修改
                labels.forEachIndexed { index, item ->
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                        // A category counts as filled only when its list is non-null and
                        // non-empty. For example, taskIds = null or emptyList() gives false and
                        // the grey outline icon, while one element gives true.
                        val testState = when (index) {
                            0 -> {
                                !model.taskIds.isNullOrEmpty()

                            }

                            1 -> {
                                !model.devices.isNullOrEmpty()

                            }
                            2 -> {
                                !model.videos.isNullOrEmpty()
                            }
                            3 -> {
                                !model.reports.isNullOrEmpty()
                            }
                            else -> true
                        }
                        // The single testState flag picks the icon shape, the icon tint and the
                        // label colour on the next line, so all three always agree.
                        Icon(painter = painterResource(id = if (testState) R.drawable.ic_baseline_check_circle_24 else R.drawable.ic_outline_circle_24), modifier = Modifier.size(17.dp), tint = colorResource(id = if (testState) R.color.green_v5 else R.color.grey_v4))
                        Text(text = item, color = colorResource(id = if (testState) R.color.green_v6 else R.color.grey_v3), fontSize = 15.sp)


                        if (cViewModel != null) {
                            val textVisible = when (index) {
                                0 -> {

                                    // A null value from the change check is treated as no unsaved
                                    // change.
                                    cViewModel.isTaskIdsChanged().value ?: false
                                }

                                1 -> {

                                    cViewModel.isDevicesChanged().value ?: false

                                }
                                2 -> {

                                    cViewModel.isVideosChanged().value ?: false

                                }
                                3 -> {

                                    cViewModel.isReportsChanged().value ?: false

                                }
                                else -> true
                            }

                            // This note is independent of testState. A filled category can show
                            // it, and so can an empty one whose emptying has not been saved.
                            if (textVisible) {
                                Text(
                                    text = "数据未保存",
                                    color = colorResource(id = R.color.orange),
                                    fontSize = 12.sp,
                                    modifier = Modifier.padding(start = 8.dp)
                                )
                            }


                        }

                    }
                }

                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                )
                // Fixed footer text; nothing in it depends on the model or on cViewModel.
                Text(
                    text = "温馨提示：\n生成后的溯源码对应的版本数据不能修改，如需变更，请添加新溯源版本。",
                    fontSize = 13.sp, lineHeight = 20.sp
                )


            }
        },
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        properties = DialogProperties()
    )


}
