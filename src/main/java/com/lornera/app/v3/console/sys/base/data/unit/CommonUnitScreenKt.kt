/*
 * Draws a 48dp row of two read-only dropdown fields side by side, one showing the selected
 * category and one showing the name from the valid model. Each field keeps its own focus
 * requester, open flag, arrow angle and measured width. Gaining focus opens that field's menu, and
 * dismissing the menu clears focus. The selection states, view model, scope, refresh state and
 * list state are passed unchanged to each field's trailing icon and menu items, so both selectors
 * can read and change the same category, valid-model and quantity-unit selections.
 */
package com.lornera.app.v3.console.sys.base.data.unit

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.v3.helper.OutlinedTextFieldM3Copy
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.pxToDp
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

/**
 * The row of category and name fields in the common unit list, each with its
 * dropdown menu sized to the width of its field.
 */
@Composable
private fun CommonUnitListRow(
    controller: SoftwareKeyboardController?,
    categoryState: MutableState<SelectAllCategory?>,
    pageState: State<UnitPageState>,
    scope: CoroutineScope,
    viewModel: CommonUnitViewModel,
    swipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    validModelState: MutableState<ValidModel>,
    quantityUnitSelection: MutableState<SysUnitRecord?>,
) {
    val configuration = LocalConfiguration.current
    val oneThirdScreenWidth = configuration.screenWidthDp / 3

    // The two boxes each take weight 1f, so they split whatever width is left after the 10dp gap
    // equally; on a 360dp-wide row each box gets 175dp.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The box holds both the field and its DropdownMenu, so the menu pops up anchored to this
        // box rather than to the whole row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // These values are local to this box and are not shared with the second field, so each
            // field opens, rotates and sizes its own menu on its own.
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }
            val anchorState = rememberCommonShowState()
            // Animates the trailing arrow from 0 to -180 degrees while the menu is open and back
            // when it closes. The current angle is handed to the trailing icon as arrowRotation.
            val anchorAngle by animateFloatAsState(targetValue = if (anchorState.show) -180f else 0f)
            val anchorWidth = remember {
                // Holds the field's measured size in pixels and stays null until the first layout
                // pass reports a size.
                mutableStateOf<IntSize?>(null)
            }

            // The field is readOnly and its onValueChange does nothing, so only a menu selection
            // can change what it shows. The no-op is remembered so the same lambda is reused on
            // each recomposition. A missing category shows as an empty string, which lets the
            // placeholder appear.
            OutlinedTextFieldM3Copy(
                value = readSelectAllCategory(categoryState)?.categoryName ?: "",
                onValueChange = remember {
                    {

                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged(remember(anchorWidth) { { size -> writeIntSize(anchorWidth, size) } })
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Focus can come from a tap or from the focusRequester passed to the
                        // trailing icon, and either one opens this field's menu.
                        if (it.hasFocus) {
                            anchorState.show = true
                        }
                        // When the field is no longer focused, the keyboard is hidden through the
                        // controller; a null controller skips this.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    },
                readOnly = true,
                label = { Text(text = "Category") },
                placeholder = { Text(text = "Please select") },
                trailingIcon = {
                    categoryFieldContent(
                        anchorState = anchorState,
                        categoryState = categoryState,
                        pageState = pageState,
                        scope = scope,
                        viewModel = viewModel,
                        swipeRefreshState = swipeRefreshState,
                        listState = listState,
                        focusRequester = focusRequester,
                        arrowRotation = anchorAngle,
                        validModelState = validModelState,
                        quantityUnitSelection = quantityUnitSelection,
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if (readSelectAllCategory(categoryState)?.category == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5,
                    ),
                    unfocusedLabelColor = if (readSelectAllCategory(categoryState)?.category == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5,
                    ),
                    unfocusedBorderColor = if (readSelectAllCategory(categoryState)?.category == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5,
                    ),
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(
                    top = 10.dp, bottom = 10.dp
                ),
            )

            // The menu is open exactly while anchorState.show is true. On dismiss it closes and
            // clears focus with force set to true. Because onFocusChanged fires only when focus
            // actually changes, clearing it is what allows the next tap to refocus the field and
            // open the menu again.
            DropdownMenu(
                expanded = anchorState.show,
                onDismissRequest = remember(anchorState, focusManager) {
                    {
                        anchorState.show = false
                        focusManager.clearFocus(true)
                    }
                },
                modifier = Modifier.width(
                    readIntSize(anchorWidth)?.width?.pxToDp() ?: 0.dp
                ),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(
                    width = 1.dp, color = colorResource(id = R.color.grey_v2)
                )
            ) {
                // The item list receives focusManager and anchorState together with the shared
                // selection states, so picking an item can close this menu and update the
                // category, valid-model and quantity-unit selections.
                categoryDropdownItems(
                    pageState = pageState,
                    focusManager = focusManager,
                    anchorState = anchorState,
                    scope = scope,
                    viewModel = viewModel,
                    swipeRefreshState = swipeRefreshState,
                    listState = listState,
                    categoryState = categoryState,
                    validModelState = validModelState,
                    quantityUnitSelection = quantityUnitSelection,
                )
            }
        }

        // Mirrors the category box but reads and writes validModelState. The unfocused text, label
        // and border turn green_v5 only when the valid model's id is non-null; otherwise the
        // default colours stay.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Uses a separate focus requester and open flag from the category box, so opening this
            // menu does not change the state of the other one.
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }
            val anchorState = rememberCommonShowState()
            // Uses the same 0 to -180 degree arrow animation as the category field, driven by this
            // box's own open flag.
            val anchorAngle by animateFloatAsState(
                targetValue = if (anchorState.show) -180f else 0f
            )
            val anchorWidth = remember {
                mutableStateOf<IntSize?>(null)
            }

            // Shows the valid model's name directly, with no null fallback, and uses the same
            // read-only, no-op onValueChange pattern as the category field.
            OutlinedTextFieldM3Copy(
                value = readValidModel(validModelState).name,
                onValueChange = remember {
                    {

                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged(remember(anchorWidth) { { size -> writeIntSize(anchorWidth, size) } })
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Gaining focus opens this menu in the same way as in the category field.
                        if (it.hasFocus) {
                            anchorState.show = true
                        }
                        // Hides the keyboard once focus leaves, unless the controller is null.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    },
                readOnly = true,
                label = { Text(text = "Status") },
                placeholder = { Text(text = "Please select") },
                trailingIcon = {
                    nameFieldContent(
                        anchorState = anchorState,
                        validModelState = validModelState,
                        scope = scope,
                        viewModel = viewModel,
                        swipeRefreshState = swipeRefreshState,
                        listState = listState,
                        focusRequester = focusRequester,
                        arrowRotation = anchorAngle,
                        categoryState = categoryState,
                        quantityUnitSelection = quantityUnitSelection,
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if (readValidModel(validModelState).id == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5,
                    ),
                    unfocusedLabelColor = if (readValidModel(validModelState).id == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5,
                    ),
                    unfocusedBorderColor = if (readValidModel(validModelState).id == null) Color.Unspecified else colorResource(
                        id = R.color.green_v5,
                    ),
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(
                    top = 10.dp, bottom = 10.dp
                ),
            )

            // Dismissing closes the menu and force-clears focus, so a later tap produces a new
            // focus change and reopens the menu.
            DropdownMenu(
                expanded = anchorState.show,
                onDismissRequest = remember(anchorState, focusManager) {
                    {
                        anchorState.show = false
                        focusManager.clearFocus(true)
                    }
                },
                modifier = Modifier.width(
                    readIntSize(anchorWidth)?.width?.pxToDp() ?: 0.dp
                ),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(
                    width = 1.dp, color = colorResource(id = R.color.grey_v2)
                )
            ) {
                // Unlike the category items, this list is not given pageState. It still receives
                // both selection states and the quantity-unit selection, so a choice here can be
                // applied together with the current category.
                nameDropdownItems(
                    focusManager = focusManager,
                    anchorState = anchorState,
                    scope = scope,
                    viewModel = viewModel,
                    swipeRefreshState = swipeRefreshState,
                    listState = listState,
                    validModelState = validModelState,
                    categoryState = categoryState,
                    quantityUnitSelection = quantityUnitSelection,
                )
            }
        }
    }
}
