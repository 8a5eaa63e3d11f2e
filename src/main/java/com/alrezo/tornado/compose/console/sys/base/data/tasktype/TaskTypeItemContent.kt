/*
 * Renders one task-type row with an ID badge, the type's optional icon and name, a label for types
 * whose tenantId is 0, and a status switch wrapped in a tooltip. It also holds a suspend helper
 * that sends a new valid value through the view model. The row reads model and the shared
 * taskIcons state, and passes scope, loadingState, viewModel and checked on to
 * TaskTypeStatusSwitch unchanged. updateStatus sets loadingState.show around the view-model call.
 * It then makes checked match model.valid on failure, or the returned valid on success, and writes
 * that value back into model.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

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
import androidx.compose.material3.MaterialTheme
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

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.TooltipBoxDef
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.model.api.agri.sys.TaskIcon
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything one row needs, so Content takes no parameters; checked is state shared with the
 * switch, not owned by this row.
 */
private class TaskTypeItemContent(
    private val model: Common_task_type,
    private val taskIcons: State<List<TaskIcon>?>,
    private val scope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TaskTypeViewModel,
    private val checked: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Box(contentAlignment = Alignment.CenterStart) {
                // This invisible text gives the Box a minimum width, so ID badges line up across
                // rows while the badge row is drawn over it from the start edge.
                Text(text = "　　　　", style = MaterialTheme.typography.bodyMedium)
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                ) {
                    Text(
                        text = "ID",
                        modifier = Modifier
                            .background(colorResource(R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                        color = colorResource(R.color.carbon_grey_500),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // widthIn(min = 20.dp) keeps short IDs such as 7 from making the badge
                    // narrower than longer ones, and the text is centred in that width.
                    Text(
                        text = model.id.toString(),
                        modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // weight(1f) lets this middle section take all width left over by the ID badge and the
            // switch.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // The icon is shown only if the model has a taskIconsId and the loaded icon list
                // holds a matching id; a null list, a null id or no match all give null.
                val icon = model.info.taskIconsId?.let { iconId ->
                    taskIcons.value?.firstOrNull { it.id == iconId }
                }
                icon?.let {
                    AsyncImage(
                        url = it.url,
                        modifier = Modifier.size(24.dp),
                        placeholder = painterResource(R.drawable.nong)
                    )
                }
                // A null name shows "--"; marquee with maxLines = 1 scrolls long names instead of
                // wrapping them, and weight(1f) pushes the tag to the end.
                Text(
                    text = model.info.name ?: "--",
                    modifier = Modifier
                        .weight(1f)
                        .basicMarquee(),
                    fontSize = 16.sp,
                    maxLines = 1
                )
                // A tenantId of 0 marks the type with a bordered green label.
                if (model.tenantId == 0) {
                    Text(
                        text = "内置",
                        modifier = Modifier
                            .border(1.dp, colorResource(R.color.green_v5), CircleShape)
                            .padding(horizontal = 5.dp, vertical = 1.dp),
                        color = colorResource(R.color.green_v5),
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                TooltipBoxDef(tooltip = {
                    TaskTypeStatusTooltip()
                }) {
                    // The switch gets the same checked state that updateStatus writes, so both see
                    // one value.
                    TaskTypeStatusSwitch(
                        model,
                        scope,
                        loadingState,
                        viewModel,
                        checked
                    )
                }
            }
        }
    }
}

/**
 * valid is the status to request; the code compares valid against 1, and the switch and
 * model.valid follow the server's reply, not this argument.
 */
private suspend fun updateStatus(
    loadingState: LoadingState,
    viewModel: TaskTypeViewModel,
    model: Common_task_type,
    checked: MutableState<Boolean>,
    valid: Int
) {
    // The loading flag is cleared as soon as the call returns, before either result branch runs.
    loadingState.show = true
    val result = viewModel.baseTaskTypeStatus(model.id, valid)
    loadingState.show = false
    // On failure the switch falls back to the model's last known status; for example, if
    // model.valid is 0, checked becomes false.
    result.exceptionOrNull()?.let {
        // Revert the switch to the model's current state on failure
        checked.value = model.valid == 1
        ToastUtil.showToast(it.message)
    }
    // The returned valid is trusted over the requested one, so model and switch both end up
    // matching what the server reports.
    if (result.isSuccess) {
        val m = result.getOrNull()
        ToastUtil.showToast("已${if (m!!.valid == 1) "启用" else "禁用"}")
        checked.value = m.valid == 1
        model.valid = m.valid
    }
}
