/*
 * Turns a per-package key function into an index-based one; an index outside items throws.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import com.lornera.app.http.model.api.console.Tenant_package

internal class PackageItemKey(
    private val key: (Tenant_package) -> Any,
    private val items: List<Tenant_package>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])

}
