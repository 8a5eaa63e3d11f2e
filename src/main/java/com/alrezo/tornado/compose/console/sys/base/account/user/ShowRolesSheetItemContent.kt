/*
 * Draws one role as a clickable, animated row of a lazy list and tints it when its id matches the
 * currently picked role. The class holds the roles, the edit model, the dismiss callback and the
 * picked-role state. invoke runs once per item index, and the click and the row slots come from
 * roleItemClick, roleHeadline, roleLeading and roleTrailing.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.Role_wb

// One row of the role picker sheet; the picked role is highlighted.
class ShowRolesSheetItemContent(
    private val items: List<Role_wb>,
    private val viewModel: UserEditModel,
    private val onDismissRequest: () -> Unit,
    private val pickRoleDelegate: State<Role_wb?>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val role_wb: Role_wb = items[index]
        // Remembered on the model, the role and the dismiss callback, so the click handler is
        // rebuilt only when one of them changes.
        val onClick = remember(viewModel, role_wb, onDismissRequest) {
            roleItemClick(viewModel, role_wb, onDismissRequest)
        }
        // Rows are matched by id, not by object, and a null pick leaves every row white.
        val backgroundColor = if (pickRoleDelegate.value?.id == role_wb.id) {
            colorResource(R.color.green_v5).copy(alpha = 0.1f)
        } else {
            colorResource(R.color.white)
        }

        ListItem(
            modifier = with(scope) {
                // animateItem is an extension on LazyItemScope, so the modifier must be built
                // inside with(scope).
                Modifier
                    .clickable(onClick = onClick)
                    .animateItem()
            },
            colors = ListItemDefaults.colors(
                containerColor = backgroundColor,
            ),
            headlineContent = roleHeadline(role_wb),
            leadingContent = roleLeading(role_wb),
            trailingContent = roleTrailing(role_wb, pickRoleDelegate),
        )
    }
}
