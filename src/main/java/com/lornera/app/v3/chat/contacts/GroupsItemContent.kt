/*
 * Renders the group row at an index, pairing it with a click action that hides the keyboard before
 * forwarding the group.
 */
package com.lornera.app.v3.chat.contacts

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lornera.jim.model.GroupItemData

private class GroupsItemContent(
    private val items: List<GroupItemData>,
    private val context: Context,
    private val onGroupClick: (GroupItemData) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val group = items[index]
        // Keyed on context, callback and group, so the action is rebuilt only when one of these
        // changes between recompositions.
        val onClick = remember(context, onGroupClick, group) {
            GroupRowClickAction(context, onGroupClick, group)
        }
        GroupRowItem(group, onClick)
    }
}
