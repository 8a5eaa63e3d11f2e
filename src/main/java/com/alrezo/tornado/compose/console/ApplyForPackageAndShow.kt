/*
 * Awaits applyForMyPackage, hides the loading state and sets its delayShow to minShowTime, then
 * opens the fail dialog on an exception or the success dialog when the result holds a tenant, each
 * with a fallback title.
 */
package com.alrezo.tornado.compose.console

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import kotlin.time.Duration

suspend fun ConsoleViewModel.applyForPackageAndShow(
    loadingState: LoadingState,
    minShowTime: Duration,
    applyFailState: CommonShowState,
    applySuccessState: CommonShowState
) {
    val result = applyForMyPackage()
    loadingState.show = false
    loadingState.delayShow = minShowTime
    result.exceptionOrNull()?.let {
        applyFailState.title = it.message ?: "领取失败"
        applyFailState.show = true
    }
    if (result.isSuccess) {
        result.getOrNull()?.let {
            val tenant = it.content
            // A success whose content is null opens no dialog at all.
            if (tenant != null) {
                applySuccessState.title = it.ext?.success ?: "恭喜您获得农卷风智慧农业平台使用权限"
                applySuccessState.show = true
            }
        }
    }
}
