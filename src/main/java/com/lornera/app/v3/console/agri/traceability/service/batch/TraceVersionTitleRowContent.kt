/*
 * Draws, inside the caller's flow row, one small row per title, each with a check or empty-circle
 * icon followed by the title text. A title's position decides its state: the titles at indexes 0
 * to 3 test whether the version's task ids, devices, videos or reports are non-empty, and any
 * later title is always checked. So the order of the titles list sets which version field each
 * title reports on.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * The version is fixed at construction, and an empty titles list draws nothing.
 */
class TraceVersionTitleRowContent(private val titles: List<String>, private val version: TraceVersion) {

    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) = with(flowRowScope) {
        titles.forEachIndexed { index,  title ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title position selects which part of the version must be filled in
                val checked = when (index) {
                    0 -> {
                        // Both a null list and an empty list count as unchecked.
                        !version.taskIds.isNullOrEmpty()
                    }

                    1 -> {
                        !version.devices.isNullOrEmpty()
                    }

                    2 -> {
                        !version.videos.isNullOrEmpty()
                    }

                    3 -> {
                        !version.reports.isNullOrEmpty()
                    }

                    else -> true
                }
                // One checked flag drives both the colour (green or grey) and the icon choice
                // below, so the two always agree.
                val tint = colorResource(id = if (checked) R.color.green_v5 else R.color.grey_v4)
                Icon(
                    painter = painterResource(id = if (checked) R.drawable.ic_baseline_check_circle_24 else R.drawable.ic_outline_circle_24),
                    modifier = Modifier.size(14.dp),
                    tint = tint)
                // The title colour stays the same whether or not the entry is checked.
                Text(
                    text = title,
                    color = colorResource(id = R.color.carbon_grey_500))
            }
        }
    }
}
