/*
 * Click handler that, unless the shared loading flag is already set, launches the add-friend
 * request for one group member in the given coroutine scope.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.GroupMemberData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddFriendClick(
    private val scope: CoroutineScope,
    private val opLoadingState: MutableState<Boolean>,
    private val viewModel: LiveRoomViewModel,
    private val member: GroupMemberData,
) : () -> Unit {
    override fun invoke() {
        if (opLoadingState.value) return
        scope.launch { addFriendOperation(viewModel, member, opLoadingState) }
    }
}
