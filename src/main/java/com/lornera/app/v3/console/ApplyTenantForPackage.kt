/*
 * Asks the view model to apply for a package, then hides the loading indicator, sets its delay
 * from the given duration, and shows either a failure dialog or a success dialog depending on the
 * result.
 */
package com.lornera.app.v3.console

import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import kotlin.time.Duration

internal suspend fun applyTenantForPackage(
    viewModel: ConsoleViewModel,
    loadingState: LoadingState,
    duration: Duration,
    applyFailState: CommonShowState,
    applySuccessState: CommonShowState,
) {
    val result = viewModel.applyForMyPackage()
    loadingState.show = false
    loadingState.delayShow = duration
    result.onFailure {
        applyFailState.title = it.message ?: "领取失败"
        applyFailState.show = true
    }
    if (result.isSuccess) {
        val data = result.getOrThrow()
        val content = data.content
        // A success whose content is null opens no dialog. When the success text in ext is
        // missing, the title falls back to a fixed text, and a failure with no message does the
        // same.
        if (content != null) {
            val success = data.ext?.success
            applySuccessState.title = success ?: "恭喜您获得禾田云智慧农业平台使用权限"
            applySuccessState.show = true
        }
    }
}
