/*
 * Draws the device at the given index of items inside a lazy list item by handing it to
 * RenderDeviceItem, so the index must lie within items.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.api.agri.sys.AssetsDevicesState

class DeviceUpholdItemContent(
    val items: List<AssetsDevicesState>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val model = items[index]

        RenderDeviceItem(
            model,
        )
    }
}
