/*
 * Forwards its arguments unchanged to loadPumps and adds no behaviour of its own.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple

internal suspend fun reloadPumps(
    viewModel: YsiotValveEditViewModel,
    rViewModel: YsiotValveViewModel,
    model: State<Ysiot_dev_simple?>
) {
    loadPumps(
        viewModel,
        rViewModel,
        model
    )
}
