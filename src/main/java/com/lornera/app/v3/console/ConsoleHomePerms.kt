/*
 * Sends the ids of the console home permissions held locally in ConsoleViewModel to
 * postConsoleHome while a loading indicator shows. On success it publishes the returned perms to
 * the shared fengViewModel and sets editHomeService to false. On failure it shows the error
 * message as a toast.
 */
package com.lornera.app.v3.console

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun loadConsoleHomePerms(
    loadingState: LoadingState,
    viewModel: ConsoleViewModel
) {
    // Show the loading indicator immediately, restoring the original delay afterwards
    val originDelayShowToastDuration = loadingState.delayShow
    loadingState.delayShow = 0.toDuration(DurationUnit.SECONDS)
    loadingState.show = true
    try {
        // Throws if the local list is null; the finally block still hides the indicator and
        // restores the saved delay.
        val localPerms = viewModel.localConsoleHomePerms.value!!
        val perms = localPerms.map { it.id }
        val result = viewModel.postConsoleHome(perms)
        if (result.isFailure) ToastUtil.showToast(result.exceptionOrNull()?.message)
        if (result.isSuccess) {
            // A successful result whose body is null writes null into the shared perms.
            fengViewModel.consoleHomePerms.value = result.getOrNull()?.perms
            viewModel.editHomeService.value = false
        }
    } finally {
        // Reached after success, failure, an exception thrown above, or cancellation.
        loadingState.delayShow = originDelayShowToastDuration
        loadingState.show = false
    }
}
