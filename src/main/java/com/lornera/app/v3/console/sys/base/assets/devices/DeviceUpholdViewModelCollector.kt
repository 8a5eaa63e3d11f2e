/*
 * Copies non-empty device lists from a flow into the view model's temporary list, page and hasMore
 * fields.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceUpholdViewModelCollector(private val viewModel: DeviceUpholdViewModel) :
    FlowCollector<List<AssetsDevicesState>?> {
    override suspend fun emit(value: List<AssetsDevicesState>?) {
        // Emissions that arrive while search is shown, and null or empty lists, are ignored and
        // leave the earlier values in place.
        if (viewModel.showSearch.value.not()) {
            if (!value.isNullOrEmpty()) {
                viewModel.listTemp.value = value
                viewModel.pageTemp.value = viewModel.page
                viewModel.hasMore.value = true
            }
        }
    }
}
