/*
 * Sends the ids of the locally edited console-home permissions, with the loading indicator shown
 * at once. On success it stores the returned perms in the shared view model and leaves edit mode;
 * on failure it only shows a toast.
 */
package com.alrezo.tornado.compose.console

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil
import kotlin.time.Duration.Companion.seconds

private suspend fun consoleHomeLoadPermissions(loadingState: LoadingState,viewModel: ConsoleViewModel){
    val showTmp = loadingState.delayShow

    // The zero delay makes the indicator appear at once; the finally block restores the saved
    // delay.
    loadingState.delayShow = 0.seconds
    loadingState.show = true

    try {
        val resp = viewModel.postConsoleHome(
            viewModel.localConsoleHomePerms.value!!.map {it.id}
        )

        if (resp.isFailure){
            ToastUtil.showToast(resp.exceptionOrNull()?.message)
        }

        if (resp.isSuccess){
            getFengViewModel().consoleHomePerms.value = resp.getOrNull()?.perms
            viewModel.editHomeService.value = false
        }
    } finally {
        // Restored on success, failure, a throw above, or cancellation.
        loadingState.delayShow = showTmp
        loadingState.show = false
    }
}
