/*
 * Maps a lazy-list index to a content type by applying contentType to the item at that index,
 * after casting untyped indices to Number.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

internal class DeviceUpholdItemContentType(
    val contentType: (it: AssetsDevicesState) -> Any,
    val items: List<AssetsDevicesState>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? =invoke((index as Number).toInt())
    fun invoke(index: Int): Any { return contentType(items[index]) }
}
