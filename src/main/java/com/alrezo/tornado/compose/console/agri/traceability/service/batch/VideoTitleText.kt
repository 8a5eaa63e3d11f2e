/*
 * Renders a company video's name as a single-line title that scrolls sideways when too long to
 * fit.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.model.api.agri.sys.Company_video

class VideoTitleText(private val model: Company_video) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // maxLines = 1 keeps the name on one line, so basicMarquee has overflowing text to scroll;
        // the vertical padding adds 5dp above and below.
        Text(
            text = model.info.name,
            modifier = Modifier
                .basicMarquee()
                .padding(vertical = 5.dp),
            maxLines = 1
        )
    }
}
