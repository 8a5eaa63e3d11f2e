/*
 * Serves as a Boolean change callback that hands the role, loading state, view model and checked
 * state to roleTreeStatus.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Role_wb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches a status update for the role: 1 when checked, -1 when unchecked. */
class RoleCheckedChange(
	private val composeScope: CoroutineScope,
	private val loadingState: LoadingState,
	private val viewModel: RolesViewModel,
	private val role: Role_wb,
	private val checked: MutableState<Boolean>
) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		// Launching in composeScope lets invoke return at once, and cancelling that scope cancels
		// the pending update.
		composeScope.launch {
			roleTreeStatus(loadingState,viewModel,role,checked,if (it) 1 else -1)
		}
	}
}
