/*
 * Calls the refresh callback only when the status list state holds null; a loaded but empty list
 * skips the refresh.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.StatusList

class RefreshIfEmptyAction(
    private val refreshData: () -> Unit,
    private val statusList: State<StatusList?>
) {
    suspend operator fun invoke() {
        if (statusList.value == null) {
            refreshData()
        }
    }
}
