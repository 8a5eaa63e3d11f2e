/*
 * Draws one filter row of the packages console: two equal-width, read-only outlined fields, one
 * showing the selected package level and one the selected package item, each opening its own
 * dropdown. The caller owns the selections and the package list as MutableState values and passes
 * them into the trailing icons and menu items, together with the view model, coroutine scope, list
 * state and pull-refresh state. The fields themselves never edit text, so their values change only
 * through that shared state. Each field sets its own open flag when it gains focus; dismissing the
 * menu clears the flag and the focus.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.OutlinedTextFieldM3Copy
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.console.getAllPackageLevel
import kotlinx.coroutines.CoroutineScope

/**
 * Row of the packages list with two read-only text fields, one for the package level
 * and one for the package item, each opening a dropdown menu of the same width.
 */
@Composable
private fun packagesListRowContent(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    selectedPackageLevel: MutableState<String>,
    listState: LazyListState,
    pullRefreshState: UltraSwipeRefreshState,
    coroutineScope: CoroutineScope,
    consoleViewModel: PackagesViewModel,
    selectedPackageItem: MutableState<PackageItem>,
    packageListByConsole: MutableState<List<PackageItem>>,
) {
    // Screen width is read from the current configuration, so it is in dp rather than pixels.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // A plain float so the same number serves as the gap between the fields and as the fields' top
    // and bottom padding.
    val spacing = 10f
    // Fixed at 48dp high; Alignment.Top pins both fields to the row's top edge.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.Top,
    ) {
        //根据屏幕宽度3等分
        val belowTextFieldWidth = screenWidth / 3
        // Both boxes have weight 1f, so they split the width left after the 10dp gap; a 360dp-wide
        // row gives each field (360 - 10) / 2 = 175dp.
        Box(modifier = Modifier.weight(1f)) {
            // Remembered so the same requester survives recomposition; it is attached to the level
            // field and also handed to its trailing icon.
            val parentTv = remember {
                FocusRequester()
            }
            // The open flag for the level menu, read by the menu's expanded value and the icon
            // angle.
            val commonState: CommonShowState = rememberCommonShowState()
            // Animates between 0 and -180 degrees as the menu opens and closes; the running value
            // goes to the trailing icon.
            val angle: State<Float> = animateFloatAsState(
                targetValue = if (commonState.show) -180f else 0f,
            )
            // Null until the field is first laid out, so the menu gets width 0.dp before any size
            // is known.
            val parentSize = remember { mutableStateOf<IntSize?>(value = null) }
            // readOnly with an empty onValueChange means typing never changes the value; only the
            // menu items can change selectedPackageLevel.
            OutlinedTextFieldM3Copy(
                value = selectedPackageLevel.value,
                onValueChange = { },
                readOnly = true,
                label = {
                },
                placeholder = {
                },
                trailingIcon = {
                    PackageLevelTrailingIcon(
                        commonState,
                        selectedPackageLevel,
                        coroutineScope,
                        consoleViewModel,
                        pullRefreshState,
                        listState,
                        parentTv,
                        angle,
                        selectedPackageItem,
                        packageListByConsole,
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if (selectedPackageLevel.value == getAllPackageLevel().first()) Color.Unspecified else colorResource(id = R.color.green_v5),
                    unfocusedLabelColor = if (selectedPackageLevel.value == getAllPackageLevel().first()) Color.Unspecified else colorResource(id = R.color.green_v5),
                    unfocusedBorderColor = if (selectedPackageLevel.value == getAllPackageLevel().first()) Color.Unspecified else colorResource(id = R.color.green_v5)
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(
                    top = spacing.dp,
                    bottom = spacing.dp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // Stored in pixels; the menu converts it with pxToDp so it matches the
                        // field's width.
                        parentSize.value = it
                    }
                    .focusRequester(focusRequester = parentTv)
                    .onFocusChanged {
                        // Gaining focus, for example from a tap, opens the menu.
                        if (it.hasFocus) {
                            commonState.show = true
                        }
                        // Hides any soft keyboard once the field loses focus.
                        if (!it.isFocused) {
                            keyboardController?.hide()
                        }
                    }
            )
            // On dismiss the flag is cleared and focus is forcibly dropped; since focus callbacks
            // fire only on a change, a later tap can refocus the field and open the menu again.
            DropdownMenu(
                expanded = commonState.show,
                onDismissRequest = {
                    commonState.show = false
                    focusManager.clearFocus(force = true)
                },
                modifier = Modifier
                    .width(parentSize.value?.width?.pxToDp() ?: 0.dp),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.grey_v2))
            ) {
                // Gets the shared level, item and list states as well as this menu's flag and the
                // focus manager, so a pick here can update the selection, reload data and close
                // the menu.
                PackageLevelMenuItems(
                    focusManager,
                    commonState,
                    coroutineScope,
                    consoleViewModel,
                    pullRefreshState,
                    listState,
                    selectedPackageLevel,
                    selectedPackageItem,
                    packageListByConsole,
                )
            }
        }
        // Same structure as the level box, but shows and selects a package item.
        Box(modifier = Modifier.weight(1f)) {
            // Requester for the item field, also passed to its trailing icon.
            val belowTv = remember {
                FocusRequester()
            }
            // Separate open flag, so each menu opens and closes on its own.
            val belowCommonState0 = rememberCommonShowState()
            // Same 0 to -180 degree animation, driven by the item menu's flag.
            val angle0: State<Float> = animateFloatAsState(
                targetValue = if (belowCommonState0.show) -180f else 0f,
            )
            // Item field size in pixels; null before the first layout, which gives the menu 0.dp
            // width.
            val belowSize = remember { mutableStateOf<IntSize?>(value = null) }
            // The field shows the name of the selected item; the id decides the colours below.
            OutlinedTextFieldM3Copy(
                value = selectedPackageItem.value.name,
                onValueChange = { },
                readOnly = true,
                label = {
                },
                placeholder = {
                },
                trailingIcon = {
                    PackageItemTrailingIcon(
                        belowCommonState0,
                        selectedPackageItem,
                        coroutineScope,
                        consoleViewModel,
                        pullRefreshState,
                        listState,
                        belowTv,
                        angle0,
                        selectedPackageLevel,
                        packageListByConsole,
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if (selectedPackageItem.value.id == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5
                    ),
                    unfocusedLabelColor = if (selectedPackageItem.value.id == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5
                    ),
                    unfocusedBorderColor = if (selectedPackageItem.value.id == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5
                    )
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(
                    top = spacing.dp,
                    bottom = spacing.dp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // Each resize updates the stored size, so the menu width follows the
                        // field.
                        belowSize.value = it
                    }
                    .focusRequester(focusRequester = belowTv)
                    .onFocusChanged {
                        // Focus opens the item menu.
                        if (it.hasFocus) {
                            belowCommonState0.show = true
                        }
                        // Losing focus hides the soft keyboard.
                        if (!it.isFocused) {
                            keyboardController?.hide()
                        }
                    }
            )
            // Dismissing resets only this menu's flag and forces focus off, so the field can be
            // opened again.
            DropdownMenu(
                expanded = belowCommonState0.show,
                onDismissRequest = {
                    belowCommonState0.show = false
                    focusManager.clearFocus(force = true)
                },
                modifier = Modifier
                    .width(width = belowSize.value?.width?.pxToDp() ?: 0.dp),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.grey_v2))
            ) {
                // Receives both selections and the package list, so a choice here can change what
                // the level field and the list show.
                PackageItemMenuItems(
                    focusManager,
                    belowCommonState0,
                    coroutineScope,
                    consoleViewModel,
                    pullRefreshState,
                    listState,
                    selectedPackageItem,
                    selectedPackageLevel,
                    packageListByConsole,
                )
            }
        }
    }
}
