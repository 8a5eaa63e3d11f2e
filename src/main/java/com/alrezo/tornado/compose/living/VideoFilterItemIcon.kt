/*
 * Draws the icon for one beauty-filter entry inside a column. It shows a spinner while the entry
 * is loading and otherwise shows the entry's normal icon image.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.compose.helper.AsyncImage

class VideoFilterItemIcon(private val item: BeautyDataItem) {
    @Composable
    fun ColumnScope.Content() {
        // An id of -1 marks an entry that is still loading
        if (item.id == -1) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterHorizontally),
                strokeWidth = 3.dp
            )
        } else {
            // The fixed 64 dp size matches the 64 dp minimum width that BeautyItemContent gives
            // LiveOptionItem.
            AsyncImage(model = item.iconNormal, modifier = Modifier.size(64.dp))
        }
    }
}
