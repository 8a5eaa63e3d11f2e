/*
 * Shows a short snackbar asking the user to enter body text.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

class ShowBodyRequiredSnackbar(
    private val scaffoldState: ScaffoldState
) {
    suspend operator fun invoke() {
        // Dismissing the visible snackbar first lets this one show at once instead of waiting in
        // the host's queue.
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        scaffoldState.snackbarHostState.showSnackbar("请输入正文", duration = SnackbarDuration.Short)
    }
}
