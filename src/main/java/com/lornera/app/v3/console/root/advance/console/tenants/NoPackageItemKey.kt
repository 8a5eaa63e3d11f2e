/*
 * Accepts any value and always returns null, as a function object.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

internal object NoPackageItemKey : (Any) -> Unit? {

    override fun invoke(value: Any) = null

}
