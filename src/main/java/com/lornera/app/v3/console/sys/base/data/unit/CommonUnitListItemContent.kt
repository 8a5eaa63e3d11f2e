/*
 * Renders one row of a unit list in Compose and changes the unit's enabled status through the view
 * model. The row shows an ID badge, the unit name, its code chip and, when tenantId is 0, a green
 * outlined tag. A tooltip box at the end of the row gets the same unit, scope, loading state, view
 * model and checked state. updateStatus shows the shared loading flag during the view-model call,
 * then sets checkedState and the unit's valid field from the result so the switch matches the
 * stored status.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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

import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.TooltipBoxDef
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything one row needs: the unit data, a coroutine scope, the loading flag, the view
 * model and the switch state shared with the tooltip content.
 */
internal class CommonUnitListItemContent(
    private val commonUnit: Common_unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: CommonUnitViewModel,
    private val checkedState: MutableState<Boolean>
) {

    /**
     * Calling the instance draws the row, so callers write CommonUnitListItemContent(...)() inside
     * a composable.
     */
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.CenterStart
            ) {
                // A blank text of four ideographic spaces in the body style sits under the badge
                // in the Box, so the badge area is at least that wide and short IDs line up across
                // rows.
                Text(text = "　　　　", style = MaterialTheme.typography.bodyMedium)
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "ID",
                        modifier = Modifier
                            .background(colorResource(R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                        color = colorResource(R.color.carbon_grey_500),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // widthIn(min = 20.dp) with centred text keeps one- and two-digit IDs from
                    // shrinking the badge.
                    Text(
                        text = "${commonUnit.id}",
                        modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // weight(1f) gives this inner row all the space left after the badge and the tooltip
            // box, so the tooltip box stays at the far end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name takes the leftover width in its own row and scrolls with a marquee on
                // one line; a null name shows "--".
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .basicMarquee(),
                    fontSize = 16.sp,
                    maxLines = 1,
                    text = commonUnit.info.name ?: "--"
                )
                // A null unit code gives an empty chip that still draws its grey circle background
                // and padding.
                Text(
                    text = commonUnit.info.unitCode ?: "",
                    modifier = Modifier
                        .background(colorResource(R.color.grey_v2), CircleShape)
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The tag appears only when tenantId is exactly 0.
                if (commonUnit.tenantId == 0) Text(
                    text = "内置",
                    modifier = Modifier
                        .border(1.dp, colorResource(R.color.green_v5), CircleShape)
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    color = colorResource(R.color.green_v5),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The tooltip lambda builds a new CommonUnitTooltipContent from this row's state
                // and invokes it each time it is shown.
                TooltipBoxDef(
                    tooltipText = tooltipTextLambda(),
                    tooltip = { CommonUnitTooltipContent(commonUnit, composeScope, loadingState, viewModel, checkedState)() }
                )
            }
        }
    }

    /**
     * 状态更新 有效无效
     */
    internal suspend fun updateStatus(
        loadingState: LoadingState,
        viewModel: CommonUnitViewModel,
        commonUnit: Common_unit,
        checkedState: MutableState<Boolean>,
        status: Int,
    ) {
        loadingState.show = true
        // baseUnitStatus returns a Result, and the loading flag is cleared before either branch,
        // so it is hidden after success and after failure.
        viewModel.baseUnitStatus(commonUnit.id, status).also { result ->
            loadingState.show = false
            result.exceptionOrNull()?.also {
                // On failure the switch goes back to the unit's stored status. For example, with
                // valid 0 it becomes false, then the error message is shown as a toast.
                checkedState.value = commonUnit.valid == 1
                ToastUtil.showToast(it.message)
            }
            if (result.isSuccess) {
                // On success the returned unit's valid value sets the toast text and the switch.
                // It is then copied into commonUnit, so a later failure reverts the switch to this
                // new value.
                result.getOrNull().also { comm_unit ->
                    ToastUtil.showToast("已${if (comm_unit?.valid!! == 1) "启用" else "禁用"}")
                    checkedState.value = comm_unit.valid == 1
                    commonUnit.valid = comm_unit.valid
                }
            }
        }
    }
}
