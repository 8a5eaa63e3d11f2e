/*
 * Holds one shared Boolean state flow, showSearch, starting false, for observers.
 */
package com.lornera.app.v3.agency

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

@Serializable
object AgencyManageDest {
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
