/*
 * Awaits the given suspending refresh action; any exception it throws propagates.
 */
package com.lornera.app.v3.wemedia.mine

internal suspend fun runRefreshData(
    refreshData: suspend () -> Unit
) = refreshData()
