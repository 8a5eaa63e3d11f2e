/*
 * Key function that returns null for every item, whatever its value.
 */
package com.lornera.app.v3.living

internal object NullItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
