/*
 * Renders one row of a device-application list for a given index. It reads the current user list
 * from state and builds remembered approve and reject callbacks, then hands the entry, users and
 * callbacks to DeviceApplyItem. Approving goes through approveState. Rejecting writes into the
 * shared rejectApply, rejectRemark and rejectError states, so every row feeds the same reject
 * dialog.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.CommonShowState

class DeviceApplyItemContent(
    private val items: List<DeviceApply>,
    private val approveState: CommonShowState,
    private val allUsers: State<List<AllUserForTenant>?>,
    private val rejectApply: MutableState<DeviceApply?>,
    private val rejectRemark: MutableState<String>,
    private val rejectError: MutableState<String>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val apply = items[index]
        val users = allUsers.value
        // Keyed on approveState and apply, so a new lambda is built only when either changes. The
        // lambda ignores its argument and acts on the captured apply.
        val onApprove = remember(approveState, apply) {
            { _: DeviceApply -> showApproveDialog(approveState, apply) }
        }
        // Keyed only on apply; the reject states come from this instance's fields.
        val onReject = remember(apply) {
            { _: DeviceApply -> showRejectDialog(rejectApply, rejectRemark, rejectError, apply) }
        }
        DeviceApplyItem(
            apply = apply,
            allUsers = users,
            onApprove = onApprove,
            onReject = onReject,
        )
    }
}
