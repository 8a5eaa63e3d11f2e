/*
 * Collects the fixed pieces of the trace-code management screen as composable lambdas held in the
 * fields of one object. They cover the screen entry point, the navigation destination for the edit
 * screen, icons, placeholders, pill-shaped labels for the product and batch filters, export and
 * preview button labels, a warning text and an export indicator. Each is created once and shared
 * wherever it is passed. Only screenDownloadIndicator branches on its argument; the others draw
 * the same thing every time or hand their argument on unchanged.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * 溯源码管理界面使用的可组合内容
 */
object ComposableSingletonsTraceCodesScreenKt {
    /**
     * Wraps the list screen in a parameterless lambda, for callers that expect content of this
     * shape.
     */
    internal val screenDefault: @Composable () -> Unit = {
        TraceCodesScreen()
    }

    /**
     * The signature matches the content of a navigation-compose destination. toRoute decodes the
     * entry's arguments into a TraceCodeEditScreenDest, and that value is handed to the edit
     * screen.
     */
    internal val screenEditDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TraceCodeEditScreen(it.toRoute<TraceCodeEditScreenDest>())
    }

    internal val screenBackIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Hands the swipe-refresh state directly to the library's classic header.
     */
    internal val screenRefreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    internal val screenAddIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_add_24))
    }

    /**
     * Same layout as the edit screen's search bar. The weighted spacer takes the rest of the
     * full-width row, so the icon and text sit at the start, and the 14sp line height matches the
     * font size.
     */
    internal val screenSearchBar: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_outline_search_24),
                Modifier.size(18.dp),
                colorResource(R.color.grey),
            )
            Text(
                "搜索",
                color = colorResource(R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            Spacer(Modifier.weight(1f))
        }
    }

    internal val screenGreyCloseIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
    }

    /**
     * The RowScope receiver lets this label fill a button's content slot.
     */
    internal val screenClearChoiceLabel2: @Composable RowScope.() -> Unit = {
        Text("清除选择")
    }

    /**
     * The border is applied before the padding, so the 5dp horizontal and 1dp vertical padding
     * sits inside the round-ended outline. This gives a pill shape around the text.
     */
    internal val screenProductLabel: @Composable () -> Unit = {
        Text(
            "溯源产品",
            Modifier
                .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
                .padding(5.dp, 1.dp),
            fontSize = 12.sp,
        )
    }

    internal val screenSelectPlaceholder: @Composable () -> Unit = {
        Text("请选择")
    }

    internal val screenSelectPlaceholderAlt2: @Composable () -> Unit = {
        Text("请选择")
    }

    internal val screenClearChoiceLabel: @Composable RowScope.() -> Unit = {
        Text("清除选择")
    }

    /**
     * Same pill style as screenProductLabel: the border sits outside the padding, with a 12sp
     * font.
     */
    internal val screenBatchLabel: @Composable () -> Unit = {
        Text(
            "溯源批次",
            Modifier
                .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
                .padding(5.dp, 1.dp),
            fontSize = 12.sp,
        )
    }

    /**
     * The nested Row centres the text and the 17dp green download icon against each other inside
     * the button's own row.
     */
    internal val screenExportButtonLabel: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("导出")
            Icon(
                painterResource(R.drawable.ic_outline_download_24),
                Modifier.size(17.dp),
                colorResource(R.color.green_v5),
            )
        }
    }

    /**
     * The 15dp horizontal padding makes the button content wider than its text alone.
     */
    internal val screenPreviewLabel: @Composable RowScope.() -> Unit = {
        Text("预览", Modifier.padding(horizontal = 15.dp))
    }

    /**
     * An orange warning about reusing a trace code, with 5dp of space kept below it.
     */
    internal val screenWarningText: @Composable () -> Unit = {
        Text(
            "溯源码一旦被访问，禾苗溯源系统将记录访问信息。「一码多用」将造成访问数据被标记为异常，甚至可能被系统判定为仿冒溯源码。",
            Modifier.padding(bottom = 5.dp),
            color = colorResource(R.color.orange),
            fontSize = 13.sp,
        )
    }

    internal val screenSelectPlaceholderAlt: @Composable () -> Unit = {
        Text("请选择")
    }

    internal val screenCloseIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    // 导出中显示进度圈，否则显示下载图标
    internal val screenDownloadIndicator: @Composable (Boolean) -> Unit = {
        if (it) {
            // The spinner and the icon are both 20dp, so switching between them when the flag
            // flips leaves the indicator's size unchanged.
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 3.dp)
        } else {
            Icon(
                painterResource(R.drawable.ic_outline_download_24),
                Modifier.size(20.dp),
                colorResource(R.color.white),
            )
        }
    }
}
