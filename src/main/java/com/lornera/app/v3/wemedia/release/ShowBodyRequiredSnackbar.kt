/*
 * Prompts for body text in a short snackbar; any snackbar already showing is dismissed first, so
 * this one appears at once instead of waiting in the queue.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

internal suspend fun showBodyRequiredSnackbar(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    scaffoldState.snackbarHostState.showSnackbar(
        message = "请输入正文",
        duration = SnackbarDuration.Short,
    )
}
