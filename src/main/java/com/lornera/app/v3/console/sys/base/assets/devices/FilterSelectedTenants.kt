/*
 * Narrows the shared tenant list to those matching a keyword and writes the result into a second
 * state. An empty keyword keeps the whole list, and a null list gives null.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.console.Tenant

/* 筛选符合条件的租户*/
 fun filterSelectedTenants(keyword: MutableState<String>,
                                     allTenants: State<List<Tenant>?>,
                                     filters: MutableState<List<Tenant>?>
) {

    // The keyword is lowercased once, and each text field is lowercased before comparing, so
    // matching ignores case.
    val kw = (keyword.value).lowercase()
    /*筛选出符合条件的租户*//*
    * 租户名称、管理员姓名、归属ID、手机号、租户ID*/
    val matched = allTenants.value?.let { list ->
           list.takeIf { kw.isEmpty() } ?: list.filter { t ->
                t.info.name.lowercase().contains(kw) || t.userName
                    ?.lowercase()
                    ?.contains(kw) == true || t.updalsTassy
                    ?.lowercase()
                    ?.contains(kw) == true || t.userPhone
                    ?.lowercase()
                    ?.contains(kw) == true || t.id.toString().contains(kw)
            }
        }
    // A null field counts as no match through the == true checks. For example, keyword "13" keeps
    // a tenant whose phone or id contains "13".
    filters.value = matched
}
