// Stand-in for the classic header and footer indicators of the UltraSwipeRefresh Compose library
// (com.king.ultraswiperefresh.indicator.classic, not served): a spinner with a short text.
package com.king.ultraswiperefresh.indicator.classic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState

@Composable
private fun ClassicIndicator(busy: Boolean, busyText: String, idleText: String, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (busy) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp, color = Color.Gray)
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = if (busy) busyText else idleText, fontSize = 13.sp, color = Color.Gray)
    }
}

@Composable
fun ClassicRefreshHeader(state: UltraSwipeRefreshState, modifier: Modifier = Modifier) {
    ClassicIndicator(state.isRefreshing, "正在刷新...", "释放立即刷新", modifier)
}

@Composable
fun ClassicRefreshFooter(state: UltraSwipeRefreshState, modifier: Modifier = Modifier) {
    ClassicIndicator(state.isLoading, "正在加载...", "上拉加载更多", modifier)
}

/** The same header for the callers that name its state "refreshState". */
@Composable
fun ClassicRefreshHeader(modifier: Modifier = Modifier, refreshState: UltraSwipeRefreshState) {
    ClassicRefreshHeader(state = refreshState, modifier = modifier)
}

/** The same footer for the callers that name its state "refreshState". */
@Composable
fun ClassicRefreshFooter(modifier: Modifier = Modifier, refreshState: UltraSwipeRefreshState) {
    ClassicRefreshFooter(state = refreshState, modifier = modifier)
}
