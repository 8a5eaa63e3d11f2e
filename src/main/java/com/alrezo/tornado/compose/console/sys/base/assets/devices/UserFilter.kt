/*
 * Rebuilds the visible user list from the search keyword and stores the result through
 * setFilteredUsers.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.api.console.AllUserForTenant

internal fun filterUsers(
    allUsers: List<AllUserForTenant>,
    keyword: MutableState<String>,
    filters: MutableState<List<AllUserForTenant>>,
) {
    // Lowercased once so every field comparison is case-insensitive, for example "Adm" matches
    // role name "admin".
    val searchKey = selectedUserKeyword(keyword).lowercase()
    val newFilters = if (searchKey.isEmpty()) {
        // Users with userId 0 are dropped in both branches, even when the keyword is empty.
        allUsers.filter { it.userId != 0 }
    } else {
        allUsers.filter {
            // Null text fields never match, while id and roleId are compared as decimal strings,
            // so "1" matches id 12.
            it.userId != 0 && (it.userName?.lowercase()?.contains(searchKey) == true || it.updalsTassy?.lowercase()
                ?.contains(searchKey) == true || it.userPhone?.lowercase()
                ?.contains(searchKey) == true || it.role?.name?.lowercase()
                ?.contains(searchKey) == true || "${it.id}".contains(searchKey) || "${it.roleId}".contains(
                    searchKey
                ))
        }
    }
    setFilteredUsers(filters, newFilters)
}
