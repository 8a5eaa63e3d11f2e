/*
 * Same as runRefreshData: awaits the refresh action and propagates any exception it throws.
 */
package com.lornera.app.v3.wemedia.mine

internal suspend fun runRefreshDataRetry(
    refreshData: suspend () -> Unit
) = refreshData()
