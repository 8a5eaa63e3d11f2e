/*
 * Adapts a per-package content-type function into an index-based lookup that reads items[index]
 * and passes it on.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import com.lornera.app.http.model.api.console.Tenant_package

internal class PackageItemContentType(
    private val contentType: (Tenant_package) -> Any?,
    private val items: List<Tenant_package>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])

}
