/*
 * Renders a screen where the user picks either an extension type or a device group for one device,
 * then saves from the top bar. All state lives in a DeviceGroupEditViewModel. Its LiveData lists
 * and the two picks are observed, so changes recompose the screen. Effects load the device into
 * the ViewModel, preselect the device's current group and reset the saved flag whenever a pick
 * changes. A pick in either dropdown clears the other, and the Done button passes ViewModel
 * property references to saveDevice.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.device.Device
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * The default model is keyed by device.toString(), so devices whose string forms differ get
 * separate ViewModel instances from the same owner; a null device gives the key "null".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceGroupEditScreen(
    device: Device?,
    navActions: DeviceGroupEditFragArgs.Companion.NavActions,
    showLoading: () -> Unit,
    hideLoading: () -> Unit,
    model: DeviceGroupEditViewModel = viewModel(key = device.toString()),
) {
    // The keyboard controller is captured here because saveDevice runs from a click callback
    // outside composition, where CompositionLocals cannot be read.
    val kp = LocalSoftwareKeyboardController.current

    val deviceUiModel = remember { model.deviceUiModel }

    // observeAsState starts at null until the LiveData emits, so every use below has to handle a
    // null list or pick.
    val extTypes = model.extTypes.observeAsState()
    val groups = model.groups.observeAsState()

    // The picks are observed so the menu labels, highlights and the effects below react to changes
    // made from any place.
    val pickExtType = model.pickExtType.observeAsState()
    val pickGroup = model.pickGroup.observeAsState()

    // Keyed on the id, so this reruns only when a different device id arrives, not on every
    // recomposition; a null device does nothing.
    LaunchedEffect(device?.id) {
        device?.let {
            model.deviceUiModel.value = DeviceUiModel.create(it)
            // Validation runs after the UI model is replaced, so any derived state reflects the
            // newly loaded device.
            model.validate()
            model.saved.value = true
        }
    }

    // This reruns whenever a new groups list is emitted. With groups of ids 3 and 7 and
    // device.group_id 7, the group with id 7 becomes the pick. If no id matches, find yields null
    // and the pick stays empty.
    LaunchedEffect(key1 = groups.value) {
        // The preselect applies only while nothing is picked, so a user's choice is not
        // overwritten. Comparing with == false means a saved value that is still null also skips
        // it.
        if (model.saved.value == false && pickGroup.value == null) {
            model.pickGroup.value = groups.value?.find { it.id == device?.group_id }
        }
    }

    // A LaunchedEffect also runs once when it first enters composition, so this clears the flag at
    // start as well as on every later type change.
    LaunchedEffect(pickExtType.value) {
        model.saved.value = false
    }

    // This fires for programmatic changes too, such as the group preselect above or a menu
    // clearing this pick.
    LaunchedEffect(pickGroup.value) {
        model.saved.value = false
    }


    // The Done button is enabled only when model.enable holds true. Its value is read directly
    // rather than observed, and null counts as disabled.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "分组bb") },
                navigationIcon = {
                    IconButton(onClick = navActions.navPopBackStack) {
                        Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = "返回")
                    }
                },
                actions = {
                    Button(onClick = {
                        saveDevice(
                            kp = kp,
                            device = device,
                            saved = model::saved,
                            pickExtType = model::pickExtType,
                            deviceUiModel = model::deviceUiModel,
                            showLoading = showLoading,
                            hideLoading = hideLoading,
                            pickGroup = model::pickGroup,
                            navPopBackStack = navActions::navPopBackStack,
                            validate = model::validate,
                            saved2 = model::saved
                        )
                    }, enabled = model.enable.value == true) {
                        Text(
                            text = "完成",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.sp
                            )
                        )
                    }
                },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary
                )
            )
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            // The focus manager is read in composable scope so that the menu item click lambdas,
            // which are not composable, can clear focus.
            val focusManager = LocalFocusManager.current

            // remember keeps the open flag across recompositions, and each menu has its own
            // instance.
            val showExtType = remember { CommonShowState() }

            // The label falls back to a placeholder while no type is picked; tapping it opens the
            // menu below.
            Text(
                text = pickExtType.value?.title ?: "扩展类型",
                modifier = Modifier
                    .clickable { showExtType.show = true }
                    .padding(16.dp)
            )

            DropdownMenu(
                expanded = showExtType.show,
                onDismissRequest = { showExtType.show = false }) {
                // If the types have not been emitted yet, the menu opens with no items.
                extTypes.value?.forEach {
                    // Picking a type clears the group pick, closes the menu and forces focus off
                    // any field. The selected row is tinted, and its check icon is hidden with
                    // alpha 0 rather than removed, so every row keeps the same width.
                    DropdownMenuItem(
                        text = { Text(text = it.title ?: "") },
                        onClick = { model.pickExtType.value = it
                            model.pickGroup.value = null
                            focusManager.clearFocus(true)
                            showExtType.show = false },
                        modifier = Modifier.background(
                            if (pickExtType.value == it) colorResource(
                                id = R.color.green_v5
                            ).copy(alpha = 0.1f) else colorResource(id = R.color.white)
                        ),
                        trailingIcon = {
                            Icon(
                                painterResource(id = R.drawable.ic_baseline_check_24),
                                contentDescription = "selected",
                                tint = colorResource(id = R.color.green_v5),
                                modifier = Modifier.alpha(if (pickExtType.value == it) 1f else 0f)
                            )
                        })
                }
            }

            val showDeviceGroup = remember { CommonShowState() }

            // Shows the picked group's name through info. The placeholder appears both when
            // nothing is picked and when the name is null.
            Text(
                text = pickGroup.value?.info?.name ?: "分组",
                modifier = Modifier
                    .clickable { showDeviceGroup.show = true }
                    .padding(16.dp)
            )

            DropdownMenu(
                expanded = showDeviceGroup.show,
                onDismissRequest = { showDeviceGroup.show = false }) {
                // Only valid groups can be picked
                groups.value?.filter {
                    it.valid > 0
                }?.forEach {
                    // This mirrors the type menu: picking a group clears the extension type pick.
                    // Selection is judged by equality with the observed pick.
                    DropdownMenuItem(
                        text = {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = it.info.name ?: "")
                            }
                        },
                        onClick = { model.pickExtType.value = null
                            model.pickGroup.value = it
                            focusManager.clearFocus(true)
                            showDeviceGroup.show = false },
                        modifier = Modifier.background(
                            if (pickGroup.value == it) colorResource(
                                id = R.color.green_v5
                            ).copy(alpha = 0.1f) else colorResource(id = R.color.white)
                        ),
                        trailingIcon = {
                            Icon(
                                painterResource(id = R.drawable.ic_baseline_check_24),
                                Modifier.alpha(if (pickGroup.value == it) 1f else 0f),
                                colorResource(id = R.color.green_v5)
                            )
                        }, leadingIcon = {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(5.dp))
                                    .border(
                                        1.dp,
                                        colorResource(id = R.color.carbon_grey_300),
                                        RoundedCornerShape(5.dp)
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The group id is shown in a bordered badge with a minimum width
                                // of 20dp, so one-digit ids take the same space as longer ones.
                                Text(
                                    text = "${it.id}",
                                    modifier = Modifier
                                        .widthIn(min = 20.dp)
                                        .padding(horizontal = 2.dp),
                                    style = MaterialTheme.typography.bodyMedium,
                                    textAlign = TextAlign.Center
                                )
                            }
                        })
                }
            }
        }
    }
}
