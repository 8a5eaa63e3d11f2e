/*
 * Turns a per-item key function into an (Int) -> Any lookup by position in items.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import com.lornera.app.http.model.api.agri.sys.DeviceApply

class DeviceApplyItemKey(
    private val key: (DeviceApply) -> Any,
    private val items: List<DeviceApply>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
