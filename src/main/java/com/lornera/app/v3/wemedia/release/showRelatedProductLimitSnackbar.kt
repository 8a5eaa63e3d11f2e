/*
 * Shows a short snackbar saying at most two related products are allowed, dismissing any current
 * snackbar first so it appears without queueing.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

private suspend fun showRelatedProductLimitSnackbar(scaffoldState: ScaffoldState) {
    // 关闭当前显示中的 Snackbar
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    // 展示最新的 Snackbar
    scaffoldState.snackbarHostState.showSnackbar(
        message = "关联商品数量不能超过2个",
        duration = SnackbarDuration.Short
    )
}
