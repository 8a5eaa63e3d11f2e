/*
 * Draws one row of a lazy user list as a Material3 ListItem and serves as the item-content lambda
 * that receives the row index. Selected-user helper functions supply the click handler and the
 * headline, supporting, leading and trailing slots. The shared checkedList state sets the
 * background. In readOnly mode the row cannot be clicked and has no trailing content.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.AllUserForTenant

internal class SelectedUserItemContent(
    private val items: List<AllUserForTenant>,
    private val readOnly: Boolean,
    private val focus: FocusManager,
    private val checkedList: MutableState<List<AllUserForTenant>>,
): @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // The handler is keyed on focus and item, so it is rebuilt only when one of them changes.
        val onClick = remember(focus, item) {
            selectedUserClick(focus, item, checkedList)
        }
        ListItem(
            headlineContent = selectedUserHeadline(item),
            modifier = with(scope) {
                // animateItem is a LazyItemScope member, so the modifier has to be built inside
                // the scope.
                Modifier
                    .clickable(
                        enabled = !readOnly,
                        onClick = onClick
                    )
                    .animateItem()
            },
            supportingContent = selectedUserSupporting(item),
            leadingContent = selectedUserLeading(item),
            trailingContent = if (readOnly) null else selectedUserTrailing(item, checkedList),
            colors = ListItemDefaults.colors(
                containerColor = if (checkedUsers(checkedList).contains(item) && !readOnly) {
                    // Only checked rows in editable mode get green at 0.1 alpha; every other row
                    // is white.
                    colorResource(R.color.green_v5).copy(0.1f)
                } else {
                    colorResource(R.color.white)
                }
            )
        )
    }
}
