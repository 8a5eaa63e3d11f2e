/*
 * Narrows the groups to those whose name contains a keyword, ignoring case, and publishes the
 * result, or null, into shared state.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.Device_group

import java.util.Locale

internal class GroupFilter(
    private val allGroups: List<Device_group>,
    private val keyword: MutableState<String>,
    private val filters: MutableState<List<Device_group>?>,
) {
    fun filter() {
        filters.value = when {
            // Only a zero-length keyword yields null, so a keyword of spaces still filters; "Farm"
            // matches "north farm" because both sides are lowercased with Locale.ROOT.
            keyword.value.lowercase(Locale.ROOT).isEmpty() -> null

            else -> allGroups.filter { group ->
                group.info.name.lowercase(Locale.ROOT).contains(keyword.value.lowercase(Locale.ROOT))
            }
        }
    }
}
