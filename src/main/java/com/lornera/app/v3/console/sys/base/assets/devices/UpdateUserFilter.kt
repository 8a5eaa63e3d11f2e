/*
 * Rebuilds the filtered user list from allUsers and the current keyword, then writes the result
 * into filters.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.console.AllUserForTenant

internal fun updateUserFilter(
    allUsers: List<AllUserForTenant>,
    keyword: MutableState<String>,
    filters: MutableState<List<AllUserForTenant>>
) {
    // The keyword and every searched field are lowercased, so matching ignores case.
    val searchKeyword = currentKeyword(keyword).lowercase()
    // Users with a userId of 0 are never listed
    val result = if (searchKeyword.isEmpty())
        // A null userId passes this check; only an explicit 0 is dropped.
        allUsers.filter { item -> item.userId == null || item.userId != 0 }
    else
        allUsers.filter { item ->
            if (item.userId == 0) return@filter false;
            // A user matches if the keyword is a substring of userString, the role name, id or
            // roleId. For example, "ad" matches the role "Admin", and "12" matches id 112. A
            // missing role never matches.
            return@filter item.userString().lowercase()
                .contains(searchKeyword)
                    ||
                    (item.role?.name?.lowercase()
                        ?.contains(searchKeyword) ?: false)
                    || item.id.toString().contains(searchKeyword)
                    || item.roleId.toString().contains(searchKeyword)
        }
    setFilteredUsers(filters,
        result)
}
