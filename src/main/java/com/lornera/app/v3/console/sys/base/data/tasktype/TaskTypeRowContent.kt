/*
 * Draws one task-type row: an ID badge, an optional icon, the scrolling name, a tag for built-in
 * types, and a switch that turns the type's status on or off. When the switch is toggled, it
 * updates the caller-owned checked state at once and launches updateStatus in composeScope.
 * updateStatus shows loadingState while viewModel.baseTaskTypeStatus runs. Afterwards, checked
 * either falls back to commonTaskType.valid or takes the server's valid value, which is also
 * written back onto commonTaskType.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.TooltipBoxDef
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 作业类型-行内容
 * @param commonTaskType 作业类型
 * @param taskIcons 作业类型图标
 * @param composeScope CoroutineScope
 * @param loadingState LoadingState
 * @param viewModel TaskTypeViewModel
 * @param checked 选择
 */
@Composable
fun TaskTypeRowContent(
    commonTaskType: Common_task_type,
    taskIcons: State<List<TaskIcon>?>,
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: TaskTypeViewModel,
    checked: MutableState<Boolean>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Sends the new status; on failure the switch falls back to the stored state
        suspend fun updateStatus(status: Int) {
            // loadingState is cleared before either branch runs, so the indicator disappears on
            // success and on failure alike.
            loadingState.show = true
            val result = viewModel.baseTaskTypeStatus(commonTaskType.id, status)
            loadingState.show = false
            result.onFailure {
                // commonTaskType.valid holds the last confirmed status. For example, if valid is 1
                // and the user switches off but the call fails, checked goes back to true.
                checked.value = commonTaskType.valid == 1
                ToastUtil.showToast(it.message)
            }.onSuccess {
                // The toast and the switch follow the valid value in the response, not the
                // requested status. If 0 is sent but 1 comes back, the toast says enabled and the
                // switch stays on. The response must be non-null here.
                ToastUtil.showToast("已" + if (it?.valid!! == 1) "启用" else "禁用")
                checked.value = it.valid == 1
                // Storing the confirmed value on commonTaskType means a later failed toggle
                // reverts to this status rather than an older one.
                commonTaskType.valid = it.valid
            }
        }

        // The invisible text of four full-width spaces sits under the badge, so the badge area
        // keeps at least that width even for short IDs.
        Box(contentAlignment = Alignment.CenterStart) {
            Text(
                text = "　　　　",
                style = MaterialTheme.typography.bodyMedium,
            )
            // Clip and border use the same 5dp corners, so the grey label background stays inside
            // the outline.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        1.dp,
                        colorResource(id = R.color.carbon_grey_300),
                        RoundedCornerShape(5.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "ID",
                    modifier = Modifier
                        .background(colorResource(id = R.color.carbon_grey_200))
                        .padding(horizontal = 3.dp),
                    color = colorResource(id = R.color.carbon_grey_500),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The 20dp minimum width stops a one-digit ID such as 7 from shrinking the value
                // cell.
                Text(
                    text = commonTaskType.id.toString(),
                    modifier = Modifier
                        .widthIn(min = 20.dp)
                        .padding(horizontal = 2.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Weight 1f gives this middle section all the width left between the ID badge and the
        // switch.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An icon is drawn only when taskIconsId is set and the loaded icon list has an entry
            // with that id. Otherwise no image is shown and the name starts at the left edge.
            commonTaskType.info.taskIconsId?.let { id ->
                taskIcons.value?.find { it.id == id }
            }?.let {
                // The drawable R.drawable.nong is shown in place of the icon if the URL fails to
                // load.
                AsyncImage(
                    model = it.url,
                    modifier = Modifier.size(24.dp),
                    error = painterResource(id = R.drawable.nong),
                )
            }
            // The name is limited to one line, and basicMarquee scrolls it when it is wider than
            // its weighted space. A null name shows "--".
            Text(
                text = commonTaskType.info.name ?: "--",
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(),
                fontSize = 16.sp,
                maxLines = 1
            )
            // A tenantId of 0 marks the type as built-in, so the green outlined tag is shown.
            if (commonTaskType.tenantId == 0) {
                Text(
                    text = "内置",
                    modifier = Modifier
                        .border(
                            1.dp,
                            colorResource(id = R.color.green_v5),
                            CircleShape
                        )
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    color = colorResource(id = R.color.green_v5),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The first lambda supplies the MoreVert icon button, and the trailing lambda holds
            // the status switch.
            TooltipBoxDef(
                {
                    IconButton(
                        onClick = {},
                    ) {
                        Icon(
                            Icons.Default.MoreVert,
                            modifier = Modifier.size(24.dp),
                            contentDescription = null
                        )
                    }
                },
            ) {
                // checked changes before the request finishes. Each toggle launches a separate
                // updateStatus call with 1 for on and 0 for off.
                Switch(
                    checked = checked.value,
                    onCheckedChange = {
                        checked.value = it
                        composeScope.launch { updateStatus(if (it) 1 else 0) }
                    },
                )
            }
        }
    }
}
