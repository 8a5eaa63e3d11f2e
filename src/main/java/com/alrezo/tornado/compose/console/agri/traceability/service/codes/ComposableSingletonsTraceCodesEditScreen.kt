/*
 * Holds the fixed pieces of the trace-code edit screen as composable lambdas stored in the fields
 * of one object. Each lambda is built once, and the same instance is passed wherever it is used.
 * None of them holds state; they read only drawables, colours and literal text. Together they
 * supply the slot content: icons, placeholders, a save label, a refresh header and a search-bar
 * row.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * 溯源码编辑界面使用的可组合内容
 */
object ComposableSingletonsTraceCodesEditScreenKt {
    internal val editBackIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Passes the swipe-refresh state it receives straight to the library's classic header without
     * changing it.
     */
    internal val editRefreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so this label can be
     * given as button content.
     */
    internal val editSaveButtonLabel: @Composable RowScope.() -> Unit = {
        Text("保存")
    }

    internal val editSelectBatchPlaceholder: @Composable () -> Unit = {
        Text("请选择溯源批次")
    }

    internal val editInputPlaceholder: @Composable () -> Unit = {
        Text("请输入")
    }

    /**
     * Draws nothing; passing it fills a required slot with no visible content.
     */
    internal val editEmptyContent: @Composable () -> Unit = {}

    internal val editCloseIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    /**
     * The row fills the full width, and the weighted spacer takes all width left after the icon
     * and text, so both stay at the start.
     */
    internal val editSearchBar: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_outline_search_24),
                Modifier.size(18.dp),
                colorResource(R.color.grey),
            )
            // Setting the line height equal to the 14sp font keeps the text box close to the glyph
            // height, so the text centres evenly against the 18dp icon.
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

    /**
     * Same close drawable as editCloseIcon, but tinted grey.
     */
    internal val editGreyCloseIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
    }
}
