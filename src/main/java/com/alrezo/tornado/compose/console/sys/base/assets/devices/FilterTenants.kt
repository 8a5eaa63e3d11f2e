/*
 * Recomputes the filtered tenant list from the keyword. An empty keyword restores allTenants
 * unchanged; otherwise a tenant is kept when its userName, updalsTassy, userPhone or id contains
 * the keyword.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.model.api.console.Tenant

fun filterTenants(
    keyword: MutableState<String>,
    allTenants: State<List<Tenant>?>,
    filters: MutableState<List<Tenant>?>,
) {
    val query = keyword.value.lowercase()
    // Text fields are compared in lowercase, so "AB" matches the userName "tabby". A null
    // allTenants gives null filters either way.
    val result = if (query.isEmpty()) allTenants.value else {
        allTenants.value?.filter { tenant ->
            tenant.userName?.lowercase()?.contains(query) == true ||
                    tenant.updalsTassy?.lowercase()?.contains(query) == true ||
                    tenant.userPhone?.lowercase()?.contains(query) == true ||
                    tenant.id.toString().contains(query)
        }
    }
    filters.value = result
}
