package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.api.console.Role_wb

import kotlinx.coroutines.CoroutineScope

/** Syncs the checked state of a role list item with the role's valid flag. */
class RoleCheckedUpdate(
	private val role: Role_wb,
	private val checked: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
	/**
	 * The scope argument is unused, and the state is overwritten each time this runs.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		// Only a valid value of 1 counts as checked; 0, -1 or any other value leaves the item
		// unchecked.
		checked.value = role.valid == 1
	}
}
