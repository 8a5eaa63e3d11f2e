/*
 * Key function that returns null for every item it receives.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

internal object DeviceUpholdItemsKeyNull : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? { return null }
}
