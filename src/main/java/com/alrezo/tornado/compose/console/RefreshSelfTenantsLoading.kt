/*
 * Waits for the given refresh, then hides the loading indicator and sets the given delay; if the
 * refresh throws, neither update happens.
 */
package com.alrezo.tornado.compose.console

import com.alrezo.tornado.compose.helper.LoadingState
import kotlin.time.Duration

suspend fun refreshSelfTenantsLoading(
    refreshSelfTenants: suspend () -> Unit,
    loadingState: LoadingState,
    delayShow: Duration
){
    refreshSelfTenants.invoke()
    loadingState.show = false
    loadingState.delayShow = delayShow
}
