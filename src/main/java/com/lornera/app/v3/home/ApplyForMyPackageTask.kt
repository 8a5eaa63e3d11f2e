/*
 * Asks the view model for the package, hides the loading indicator, then raises the failure or
 * success dialog from the result.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.home.Home2025ViewModel
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import kotlin.time.Duration

suspend fun applyForMyPackageTask(
    viewModel: Home2025ViewModel,
    loadingState: LoadingState,
    delayTime: Duration,
    applyFailState: CommonShowState,
    applySuccessState: CommonShowState,
) {
    val result = viewModel.applyForMyPackage()
    loadingState.show = false
    loadingState.delayShow = delayTime
    result.exceptionOrNull()?.let { e ->
        applyFailState.title = e.message ?: "领取失败"
        applyFailState.show = true
    }
    val v = result.getOrNull()
    // A success whose value or content is null raises neither dialog, and a failure never reaches
    // here because isSuccess is false.
    if (result.isSuccess && v?.content != null) {
        applySuccessState.title = v.ext?.success ?: "恭喜您获得农卷风智慧农业平台使用权限"
        applySuccessState.show = true
    }
}
