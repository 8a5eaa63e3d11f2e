/*
 * Renders one row of a lazy list of branch managers, looking the item up by index and filling the
 * ListItem's four slots with helper composables.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.alrezo.tornado.model.bean.BranchManager

class BranchManageItemContent(
    private val items: List<BranchManager>,
    private val deleteState: MutableState<Int?>
) {
    /**
     * This is an extension member, so a LazyItemScope receiver is needed to call it, which is what
     * makes animateItem available; index must be a valid position in items.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        ListItem(
            modifier = Modifier.animateItem(),
            headlineContent = {
                ListItemHeadline(item)
            },
            supportingContent = {
                ListItemSupporting(item)
            },
            leadingContent = {
                ListItemLeading(item)
            },
            trailingContent = {
                DeleteButtonContent(item, deleteState)
            }
        )
    }
}
