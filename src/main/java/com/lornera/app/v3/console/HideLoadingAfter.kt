/*
 * Awaits the tenant refresh, then hides the loading indicator and sets its delay to the given
 * duration.
 */
package com.lornera.app.v3.console

import com.lornera.app.v3.helper.LoadingState
import kotlin.time.Duration

suspend fun hideLoadingAfter(
    refreshSelfTenants: suspend () -> Unit,
    loadingState: LoadingState,
    duration: Duration
) {
    refreshSelfTenants()
    loadingState.show = false
    // The new delay applies only to the next time the indicator is shown, since it is set after
    // hiding.
    loadingState.delayShow = duration
}
