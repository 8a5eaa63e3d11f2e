/*
 * Turns a lazy-list index into an item key by applying key to the device at that index; Number
 * indices are narrowed to Int.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

internal class DeviceUpholdItemKey(

    val key: (it: AssetsDevicesState) -> Any, val items: List<AssetsDevicesState>

) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? =invoke((index as Number).toInt())
    fun invoke(index: Int): Any { return key(items[index]) }
}
