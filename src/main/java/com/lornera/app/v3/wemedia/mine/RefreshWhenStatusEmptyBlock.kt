/*
 * Calls the refresh callback only when no status list has been loaded yet; an empty but non-null
 * list does not trigger it.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.StatusList

class RefreshWhenStatusEmptyBlock(
    private val refreshData: () -> Unit,
    private val statusList: State<StatusList?>
) {
    suspend operator fun invoke() {
        if (statusList.value == null)
            refreshData()
    }
}
