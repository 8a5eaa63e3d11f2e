package com.lornera.app.v3.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.time.Duration

/**
 * Observable loading-dialog settings; every field is Compose state, so changing one recomposes
 * readers.
 */
class LoadingState(
    initialShow: Boolean = false,
    delayShow: Duration = Duration.ZERO,
    backHandler: Boolean = true,
    showCancel: Boolean = true,
    tipString: String? = null,
) {
    var show by mutableStateOf(initialShow)
    var delayShow by mutableStateOf(delayShow)
    var backHandler by mutableStateOf(backHandler)
    var showCancel by mutableStateOf(showCancel)
    var tipString by mutableStateOf(tipString)

    /** Setting LOADING shows the dialog with no tip; FINISH hides it. */
    var status: LoadingStatus = LoadingStatus.FINISH
        set(value) {
            field = value
            if (value == LoadingStatus.LOADING) tipString = null
            show = value != LoadingStatus.FINISH
        }

    fun finish() {
        status = LoadingStatus.FINISH
    }

    fun startLoading() {
        status = LoadingStatus.LOADING
    }

    fun endLoading() = finish()

    /** Shows the dialog while [block] runs and hides it afterwards, also when it fails. */
    suspend fun <T> withLoading(block: suspend () -> T): T {
        startLoading()
        try {
            return block()
        } finally {
            endLoading()
        }
    }

    fun hideLoading() = finish()

    /** Nothing to show: the dialog stays with [tip] until cancelled. */
    fun showEmptyNoData(tip: String) = error(tip)

    /** The request failed: the dialog stays with the failure tip until cancelled. */
    fun showEmptyNoReq() = error("请求失败，请稍后重试")

    /** Keeps the dialog open with [message] as its tip, so the user can read it and cancel. */
    fun error(message: String?) {
        status = LoadingStatus.ERROR
        tipString = message
    }
}

enum class LoadingStatus { LOADING, FINISH, ERROR }
