/*
 * Renders a status checklist for a trace version, giving each title its own row with a small icon
 * beside the title text. The icon shows whether the version section tied to that title's position
 * holds any data. Callers build it with the titles and version, then invoke it inside a flow row,
 * passing that row's scope.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.agri.trace.TraceVersion

class TraceVersionTitleItems(val titles: List<String>, val version: TraceVersion) {

    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // Titles must be ordered tasks, devices, videos, reports; given five titles, the fifth
        // falls to the else branch and always shows as checked.
        titles.forEachIndexed { index, s ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title at each index stands for one section of the version; checked when it has data
                val checked = when (index) {
                    0 -> {
                        // A null list and an empty list both leave this item unchecked.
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
                Icon(
                    painter = painterResource(
                        if (checked) {
                            R.drawable.ic_baseline_check_circle_24
                        } else {
                            R.drawable.ic_outline_circle_24
                        }
                    ),
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(if (checked) R.color.green_v5 else R.color.grey_v4)
                )
                // The title color stays the same either way, so only the icon and its tint convey
                // the state.
                Text(s, color = colorResource(R.color.carbon_grey_500))
            }
        }
    }
}
