package com.lornera.app.v3.wemedia.release

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

/**
 * 仅支持一个背景音乐的提示
 */
private suspend fun showUnsupportedBackgroundMusicSnackbar(
    scaffoldState: ScaffoldState
) {
    // 关闭当前显示中的 Snackbar
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    // 展示最新的 Snackbar
    scaffoldState.snackbarHostState.showSnackbar(
        message = "只支持选择一份背景音乐",
        duration = SnackbarDuration.Short
    )
}
