/*
 * Draws one row of a unit list: a boxed ID badge, the unit's name and code, a built-in tag, and a
 * column of action buttons. The constructor takes the unit and the shared loading state, view
 * model and checked flag, so invoke can be called during composition with no arguments. The
 * enable/disable button launches updateStatus on the given scope. updateStatus shows the loader
 * around the view-model call, then writes the result into both the checked flag and the unit's own
 * valid field.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.TooltipBoxDef
import com.alrezo.tornado.model.api.agri.sys.Common_unit
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The checked flag is kept equal to unit.valid == 1 after every status call, on success or
 * failure, so other views bound to it match this row.
 */
class CommonUnitItemContent(
    private val unit: Common_unit,
    private val scope: CoroutineScope,
    private val state: LoadingState,
    private val viewModel: CommonUnitViewModel,
    private val checked: MutableState<Boolean>,
) {
    /**
     * As an operator, a caller renders the row with CommonUnitItemContent(...)() as if it were a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.CenterStart,
            ) {
                // The four full-width spaces give the Box a minimum width, so the ID badge drawn
                // over it at CenterStart starts every row's name at the same place whenever the
                // badge is narrower.
                Text(
                    text = "　　　　",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "ID",
                        modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                        color = colorResource(id = R.color.carbon_grey_500),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // widthIn(20.dp) sets only a minimum width, so a one-digit ID still gives a
                    // badge of usable size while longer IDs can grow.
                    Text(
                        text = "${unit.id}",
                        modifier = Modifier
                            .widthIn(20.dp)
                            .padding(horizontal = 2.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // weight(1f) gives this middle row all width left over after the badge and the button
            // box, which pushes the buttons to the end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With fill = false the name takes only the width it needs but may shrink when
                // space runs short, and the marquee then scrolls the single line. A null name
                // shows "--".
                Text(
                    text = unit.info.name ?: "--",
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .basicMarquee(),
                    fontSize = 16.sp,
                    maxLines = 1,
                )
                // A null unit code gives an empty pill rather than hiding it.
                Text(
                    text = unit.info.unitCode ?: "",
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.grey_v2),
                            shape = CircleShape,
                        )
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Only a unit whose tenantId is 0 gets the green built-in tag.
                if (unit.tenantId == 0){
                    Text(
                        text = "内置",
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.green_v5),
                                shape = CircleShape,
                            )
                            .padding(horizontal = 5.dp, vertical = 1.dp),
                        color = colorResource(id = R.color.green_v5),
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            Box(
                contentAlignment = Alignment.TopStart,
            ){
                TooltipBoxDef(tooltip = { }) {
                    Column {
                        Button(onClick = {
                            scope.launch {
                                // The requested status is the inverse of the current one: valid 1
                                // sends 0, and any other value sends 1. The button label is chosen
                                // by the same test.
                                updateStatus(state, viewModel, unit, checked, if (unit.valid == 1) 0 else 1)
                            }
                        }) { Text(text = if (unit.valid == 1) "禁用" else "启用") }
                        Button(onClick = { }) { Text(text = "编辑") }
                        Button(onClick = { }) { Text(text = "删除") }
                    }
                }
            }
        }
    }

    /**
     * The loader is turned off before the result is read, so neither the toast nor the state
     * changes happen while it is showing.
     */
    private suspend fun updateStatus(
        state: LoadingState,
        viewModel: CommonUnitViewModel,
        unit: Common_unit,
        checked: MutableState<Boolean>,
        status: Int,
    ) {
        state.show = true
        val res = viewModel.baseUnitStatus(unit.id, status)
        state.show = false
        // On failure, checked is reset from the unchanged unit.valid. For example, valid 1 sets it
        // back to true, and the error message is shown in a toast.
        res.exceptionOrNull()?.let { e ->
            checked.value = unit.valid == 1
            ToastUtil.showToast(msg = e.message)
        }
        res.onSuccess {
            // Success uses the valid value returned by the server, not the status that was
            // requested, so the row shows what was actually stored.
            val valid = it?.valid!!
            ToastUtil.showToast(msg = "已${if (valid == 1) "启用" else "禁用"}")
            checked.value = valid == 1
            // Writing valid back onto the unit makes the next button press toggle from the new
            // value.
            unit.valid = valid
        }
    }
}
