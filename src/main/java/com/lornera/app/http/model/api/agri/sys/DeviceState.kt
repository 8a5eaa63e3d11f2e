/*
 * Holds observable per-device state: a checked flag, the visible users and a tenant, each starting
 * unset.
 */
package com.lornera.app.http.model.api.agri.sys

import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Default arguments create fresh flows for each instance unless callers pass their own.
 */
class DeviceState(
    var checkedState: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var visibilityUsers: MutableStateFlow<List<AllUserForTenant>?> = MutableStateFlow(null),
    var tenant: MutableStateFlow<Tenant?> = MutableStateFlow(null),
)
