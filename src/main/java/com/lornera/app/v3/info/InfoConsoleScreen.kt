/*
 * Renders the console info screen by passing a fixed list of three placeholder messages, built
 * once at file load, to PlaceholderInfoList along with the caller's modifier.
 */
package com.lornera.app.v3.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The modifier parameter falls back to the empty Modifier when callers pass none.
 */
@Composable
fun ConsoleInfoScreen(modifier: Modifier = Modifier) {
    PlaceholderInfoList(placeholderConsoleMessages, modifier)
}

// ---- Console messages (placeholder) ----

private val placeholderConsoleMessages = listOf(
    InfoPlaceholderItem(
        id = 1,
        title = "土壤传感器 A1",
        summary = "土壤湿度低于阈值，当前值 28%",
        time = "10:30",
        false
    ),
    InfoPlaceholderItem(
        id = 2,
        title = "气象站 WS-01",
        summary = "风速预警：当前风速 8.2m/s",
        time = "昨天 16:45"
    ),
    InfoPlaceholderItem(
        id = 3,
        title = "灌溉控制器 IC-03",
        summary = "定时灌溉任务已完成",
        time = "昨天 09:00"
    )
)
