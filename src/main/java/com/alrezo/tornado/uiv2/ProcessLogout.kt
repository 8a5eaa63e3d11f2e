package com.alrezo.tornado.uiv2

import com.lornera.app.http.apiService

internal suspend fun onProcessLogout() {
    // Failures are swallowed; the stack trace is printed only when this flag is on
    val printError = false
    // runCatching also catches CancellationException, so cancelling the caller is not rethrown
    // here.
    runCatching {
        apiService.authLogout()
    }.onFailure {
        if (printError) it.printStackTrace()
    }
}
