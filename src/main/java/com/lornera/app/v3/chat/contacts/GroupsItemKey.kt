/*
 * Turns a per-group key function into an index lookup; the index must be valid for items.
 */
package com.lornera.app.v3.chat.contacts

import com.lornera.jim.model.GroupItemData

private class GroupsItemKey(
    private val key: (GroupItemData) -> Any,
    private val items: List<GroupItemData>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
