package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.agri.UserFarmOverview
import com.lornera.app.http.model.api.console.Tenant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts all three requests concurrently in the receiver scope; the tenant and console-home jobs
 * are not returned, so they are awaited only through the scope.
 */
fun CoroutineScope.refreshTenantOnIo(tenant: Tenant): Deferred<UserFarmOverview?> {
    this.async {
        fetchRoleTree(tenant)
    }
    this.async {
        consoleHomeFetch()
    }
    // Only the farm overview request is handed back to the caller
    return this.async {
        farmOverviewFetch()
    }
}
