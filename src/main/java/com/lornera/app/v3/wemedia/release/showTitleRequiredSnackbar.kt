/*
 * Shows a short title-required snackbar and suspends until it closes; any current snackbar is
 * dismissed first so this appears immediately.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

internal suspend fun showTitleRequiredSnackbar(scaffoldState: ScaffoldState) {
    // 关闭当前显示中的 Snackbar
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    // 展示最新的 Snackbar
    scaffoldState.snackbarHostState.showSnackbar(
        message = "请填写标题",
        duration = SnackbarDuration.Short
    )
}
