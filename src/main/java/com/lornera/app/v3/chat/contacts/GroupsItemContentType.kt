/*
 * Adapts a per-group content-type function to an index-based one by looking the group up in items.
 */
package com.lornera.app.v3.chat.contacts

import com.lornera.jim.model.GroupItemData

private class GroupsItemContentType(
    private val contentType: (GroupItemData) -> Any?,
    private val items: List<GroupItemData>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
