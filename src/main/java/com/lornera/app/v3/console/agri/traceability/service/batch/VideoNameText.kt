/*
 * Shows a video's name as a single line of text that scrolls sideways when it is too long to fit.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.sys.Company_video

@Composable
internal fun VideoNameText(
    model: Company_video,
) {
    // maxLines = 1 stops long names from wrapping, so they overflow horizontally and basicMarquee
    // scrolls them instead; the 5.dp vertical padding spaces the line.
    Text(
        text = model.info.name,
        modifier = Modifier
            .basicMarquee()
            .padding(vertical = 5.dp),
        maxLines = 1,
    )
}
