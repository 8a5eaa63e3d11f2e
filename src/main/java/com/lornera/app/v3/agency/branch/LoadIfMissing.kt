/*
 * Runs refresh only when the list state holds null, so a loaded list is not fetched again, even an
 * empty one.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.BranchStatistics

internal suspend fun loadIfMissing(list: State<List<BranchStatistics>?>, refresh: suspend () -> Unit) {
    if (list.value == null) refresh()
}
