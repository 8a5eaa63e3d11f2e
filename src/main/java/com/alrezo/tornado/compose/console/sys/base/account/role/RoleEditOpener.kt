/*
 * Zero-argument callback that passes the captured role's id to nav2RoleEdit.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import com.alrezo.tornado.model.api.console.Role_wb

class RoleEditOpener(
	private val nav2RoleEdit: (Int) -> Unit,
	private val role: Role_wb
) : () -> Unit {
	override operator fun invoke() {
		nav2RoleEdit(role.id)
	}
}
