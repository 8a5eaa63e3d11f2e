/*
 * Renders one row of a lazy list: invoke takes the device state at the given index from items and
 * passes it to RenderDeviceItem.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

internal class DeviceUpholdItemContent(val items: List<AssetsDevicesState>) {

    @Composable
    fun invoke(scope: LazyItemScope, it: Int) {

        val localData = items[it]
        RenderDeviceItem(localData)
    }
}
