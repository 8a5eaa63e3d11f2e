/*
 * Models every kind of row in the contacts list, each with a string key that stays the same while
 * the list updates.
 */
package com.lornera.app.v3.chat.contacts

import com.lornera.jim.model.FriendData
import com.lornera.jim.model.GroupItemData

sealed interface ContactsRow {
    data class Header(val letter: String) : ContactsRow
    data class Friend(val friend: FriendData) : ContactsRow
    data object NewFriendsEntry : ContactsRow
    data object GroupEntry : ContactsRow
    data class Group(val group: GroupItemData) : ContactsRow

    /**
     * Prefixes each key by kind, so a friend and a group sharing the id "7" get "friend_7" and
     * "group_7".
     */
    fun stableKey(): String = when (this) {
        is Header -> "header_$letter"
        is Friend -> "friend_${friend.userId}"
        NewFriendsEntry -> "new_friends_entry"
        GroupEntry -> "group_entry"
        is Group -> "group_${group.groupId}"
    }
}
