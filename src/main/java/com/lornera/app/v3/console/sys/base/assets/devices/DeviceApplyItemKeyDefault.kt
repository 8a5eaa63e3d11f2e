/*
 * Key function that returns null for every DeviceApply; its Nothing? return type allows no other
 * value.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import com.lornera.app.http.model.api.agri.sys.DeviceApply

object DeviceApplyItemKeyDefault : (DeviceApply) -> Nothing? {
    override fun invoke(item: DeviceApply): Nothing? = null
}
