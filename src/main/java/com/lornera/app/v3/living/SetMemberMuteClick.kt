/*
 * Click handler that, unless the shared loading flag is set, launches a mute change for one
 * member; muted is the member's current state, not the target state.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.GroupMemberData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetMemberMuteClick(
    private val scope: CoroutineScope,
    private val opLoadingState: MutableState<Boolean>,
    private val viewModel: LiveRoomViewModel,
    private val groupId: String?,
    private val member: GroupMemberData,
    private val muted: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (opLoadingState.value) return
        scope.launch { setMemberMuteOperation(viewModel, groupId, member, muted, opLoadingState) }
    }
}
