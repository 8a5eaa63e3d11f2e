/*
 * Provides display helpers for device application lists: the status filter tabs, a color for each
 * numeric status, and a short month-day-time form of raw timestamp strings.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R

// 状态 Tab：展示给用户看的标签 → 对应的 status 参数（null 代表全部）
internal val statusTabs = listOf(
    null to "全部",
    0 to "待审核",
    1 to "通过",
    -1 to "拒绝",
    -2 to "已撤销"
)

/**
 * Statuses other than 1, 0 and -1, such as the -2 tab, fall back to grey.
 */
@Composable
internal fun applyStatusColor(status: Int): Color = when (status) {
    1  -> colorResource(R.color.green_v5)
    -1 -> colorResource(R.color.red)
    0  -> colorResource(R.color.orange)
    else -> colorResource(R.color.grey_v3)
}

// Tries each known input pattern in turn; "--" when the time is missing or matches none.
internal fun formatApplyTime(time: String?): String {
    if (time.isNullOrEmpty()) return "--"
    return runCatching {
        // Order matters because parse accepts a matching prefix, so the date-only pattern must
        // come last or it would drop the time from full timestamps.
        val formats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd")
        var date: java.util.Date? = null
        for (fmt in formats) {
            date = runCatching {
                java.text.SimpleDateFormat(fmt, java.util.Locale.SIMPLIFIED_CHINESE).parse(time)
            }.getOrNull()
            if (date != null) break
        }
        // This return leaves formatApplyTime itself, because runCatching's lambda is inlined.
        if (date == null) return "--"
        java.text.SimpleDateFormat("MM月dd日 HH:mm", java.util.Locale.SIMPLIFIED_CHINESE)
            .format(date)
    }.getOrDefault("--")
}
