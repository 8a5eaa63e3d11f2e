/*
 * Renders one row of a lazy list of roles as a Material 3 ListItem, taking the role from a fixed
 * list by index. Tapping the row runs a RoleClickAction built from the view model, the role and
 * the dismiss callback. The background compares the role's id with the picked role, read from a
 * State so the row recomposes when the pick changes. Separate composables draw the headline,
 * leading and trailing slots.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.lornera.app.http.model.api.console.Role_wb
import com.alrezo.tornado.R

class RoleListItem(
    private val items: List<Role_wb>,
    private val viewModel: UserEditModel,
    private val onDismissRequest: () -> Unit,
    private val pickRole: State<Role_wb?>,
) {
    /**
     * The index must lie in 0 until items.size, or the items lookup throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val role = items[index]
        // Remembering with these three keys keeps one click action across recompositions and
        // rebuilds it only when the view model, role or dismiss callback changes.
        val onClick: RoleClickAction = remember(key1 = viewModel,
            key2 = role,
            key3 = onDismissRequest) {
            RoleClickAction(viewModel, role, onDismissRequest)
        }
        // animateItem exists only inside LazyItemScope, so the clickable modifier is built in that
        // scope and then extended.
        val modifier = with(scope) {
            val clickable = Modifier.clickable(
                onClick = onClick
            )
            clickable.animateItem()
        }
        // The picked role gets a light green background
        val color = pickRole.value?.let {
            if (it.id == role.id) {
                colorResource(id = R.color.green_v5).copy(alpha = .1f)
            } else {
                colorResource(id = R.color.white)
            }
        } ?: colorResource(id = R.color.white)
        ListItem(modifier = modifier,
            headlineContent = {
                RoleHeadline(role = role)
            },
            leadingContent = {
                RoleLeading(role = role)
            },
            trailingContent = {
                RoleTrailing(role = role, pickRole = pickRole)
            },
            colors = ListItemDefaults.colors(
                containerColor = color
            )
        )
    }

}
