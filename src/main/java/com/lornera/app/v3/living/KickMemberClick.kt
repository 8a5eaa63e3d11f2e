/*
 * Click handler that ignores taps while the shared loading flag is set; otherwise it launches the
 * removal of one member from a possibly null group in the scope.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.GroupMemberData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class KickMemberClick(
    private val scope: CoroutineScope,
    private val opLoadingState: MutableState<Boolean>,
    private val viewModel: LiveRoomViewModel,
    private val groupId: String?,
    private val member: GroupMemberData,
) : () -> Unit {
    override fun invoke() {
        if (opLoadingState.value) return
        scope.launch { kickMemberOperation(viewModel, groupId, member, opLoadingState) }
    }
}
