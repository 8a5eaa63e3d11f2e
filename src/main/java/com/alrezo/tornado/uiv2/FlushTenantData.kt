/*
 * Publishes a tenant list to the shared view model, turning null into an empty list.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.console.Tenant

internal suspend fun flushTenantsOnMain(tenants: List<Tenant>?) {
    fengViewModel.tenants.value = tenants ?: emptyList()
}
