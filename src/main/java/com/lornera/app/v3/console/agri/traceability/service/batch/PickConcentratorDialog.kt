/*
 * Shows a modal dialog that lists the concentrators from the view model's availableDevices, each
 * with a checkbox, plus a select-all box, Cancel and a confirm button. The selection lives in
 * local state that is seeded once from the devices already bound in viewModel.devices. Every tick
 * and every select-all change replaces that list, and devices are matched by uid. Confirm hands
 * the current selection to onSavedRequest and Cancel calls onDismissRequest, so the caller owns
 * both saving and closing.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.R

/**
 * Dialog for choosing concentrators from availableDevices. Devices are matched by uid, not by
 * instance.
 */
@Composable
internal fun PickConcentratorDialog(
    onDismissRequest: () -> Unit,
    onSavedRequest: (List<SimpleConcentrator>)->Unit,
    viewModel: TraceDataViewModel,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Collected from the view model's flow, so the list recomposes on each emission; the value may
    // be null.
    val availableDevices by viewModel.availableDevices.collectAsState()
    // Start with the available devices that are already bound to the trace data
    var pickedDevices by remember {
        // Computed only on first composition with no key, so later changes to availableDevices or
        // devices do not reset the selection.
        mutableStateOf(
            availableDevices?.filter {
                // A device counts as bound when some entry in viewModel.devices has the same uid;
                // a null devices value binds nothing.
                viewModel.devices.value?.any { device -> device.uid == it.uid } == true
            } ?: emptyList()
        )
    }

    // Back press and outside taps are turned off in properties, so onDismissRequest is reached
    // only through the Cancel button.
    AlertDialog(
        modifier = modifier
            .background(
                colorResource(id = R.color.white),
                RoundedCornerShape(10.dp)
            ),
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        onDismissRequest = onDismissRequest,
        title = {
            Text(
                stringResource(id = R.string.select_devices)
            )
        },
        text = {
            LazyColumn(modifier = Modifier.background(colorResource(R.color.grey_v2)), verticalArrangement = Arrangement.spacedBy(1.dp)) {
                // While availableDevices is null, the list shows no rows.
                val devices = availableDevices ?: emptyList()
                items(devices) { device ->
                    Row(
                        modifier = Modifier.background(colorResource(R.color.white)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Ticking appends the device, so the picked order follows the order of
                        // ticks; unticking removes every picked entry with that uid.
                        Checkbox(
                            checked = pickedDevices.any { it.uid == device.uid },
                            onCheckedChange = { checked ->
                                pickedDevices = if (checked) pickedDevices + device else pickedDevices.filter { it.uid != device.uid }
                            }
                        )
                        // Each row is labelled only with the device uid.
                        Text(device.uid.toString())
                    }
                }
            }
        },
        confirmButton = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Picked devices are reduced to their uids joined with the default ", " separator,
                // so both lists can be compared as plain strings.
                val currentPicked = pickedDevices.map { it.uid }.joinToString()
                // Select-all is checked only when the uid lists match in the same order. Available
                // [1, 2] with 2 ticked before 1 gives "2, 1" against "1, 2", so it stays
                // unchecked.
                val selectAll = currentPicked == availableDevices?.map { it.uid }?.joinToString()
                // Ticking select-all replaces the selection with availableDevices in its own
                // order, which makes the two strings match; unticking clears it, and a null
                // availableDevices gives an empty selection.
                Checkbox(checked = selectAll, onCheckedChange = {
                    pickedDevices = if(it) availableDevices ?: emptyList() else emptyList()
                })
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = {
                    onDismissRequest()
                }) {
                    Text(stringResource(id = R.string.Cancel))
                }

                // Saving does not close the dialog; the caller decides what follows.
                OutlinedButton(onClick = {
                    onSavedRequest(pickedDevices)
                }) {
                    Text(stringResource(id = R.string.certrainconcentrator))
                }
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
