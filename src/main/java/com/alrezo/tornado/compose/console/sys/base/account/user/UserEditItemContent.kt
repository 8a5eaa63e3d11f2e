/*
 * Draws one permission row of a lazy list by index. It looks the permission up in the held list
 * and renders it full width with horizontal padding.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.compose.console.sys.base.account.role.RenderPermissionAndChild
import com.alrezo.tornado.model.api.console.Permission

class UserEditItemContent(private val items: List<Permission>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the list's bounds, or get throws.
        val item = items.get(index)
        // Running in the item scope gives access to animateItem, so this row animates when it is
        // added, removed or moved.
        with(scope) {
            RenderPermissionAndChild(Modifier.animateItem()
                .fillMaxWidth()
                .padding(horizontal = 10.dp), item)
        }
    }

}
