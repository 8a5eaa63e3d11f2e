/*
 * Builds the search-type row above the trace product list: a read-only outlined field that names
 * the selected ValidModel, a trailing icon, and a dropdown that lists every model.
 * selectedModelOfSearchType holds the shared selection. The field reads it for its text and
 * colours, while the icon and menu items in the companion file write it and launch a reload with
 * the view model, refresh state, list state and page state passed in here. One show flag links
 * field focus, menu visibility and the arrow's rotation, so the menu opens when the field gains
 * focus, and closing the menu clears focus again.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.lornera.app.v3.helper.OutlinedTextFieldM3Copy
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import com.lornera.app.http.model.api.console.ValidModel
import androidx.compose.material3.Text
import com.zj.statelayout.PageStateData

// Search row of the product list: a read-only text field showing the selected
// search type, with a dropdown menu below it that is as wide as the field.
@Composable
internal fun TraceProductListScreenContent(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    selectedModelOfSearchType: MutableState<ValidModel>,
    scope: CoroutineScope,
    traceProductViewModel: TraceProductViewModel,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    cityListLazyListState: LazyListState,
    operationState: MutableState<PageStateData>,
) {
    // Reading LocalConfiguration.current ties this composable to the configuration, so it
    // recomposes when that changes; on a 411dp-wide screen the integer division below gives 205,
    // dropping the odd half.
    val configuration = LocalConfiguration.current
    // screenWidth is half the screen width in dp; the code shown here never reads it.
    val screenWidth = configuration.screenWidthDp / 2

    // The row is fixed at 48.dp tall with top alignment; the dropdown is not bounded by it,
    // because DropdownMenu draws in a popup anchored to the enclosing Box.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives this box all of the row's width left after the 10.dp spacing, and the
        // field fills that box.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The show flag of this holder is read in four places: the rotation target below, the
            // focus listener, the menu's expanded value and the icon's Crossfade in the companion
            // file. Because it is remembered inside the Box, it keeps its value across
            // recompositions while this Box stays composed.
            val dropdownMenuState = rememberCommonShowState()
            // The trailing arrow turns to -180 degrees while the menu is open and back to 0 when
            // it closes, animated between the two.
            val trailingIconRotateAnim = animateFloatAsState(
                if (dropdownMenuState.show) -180f else 0f
            )
            // This holds the field's last measured pixel size, written by onSizeChanged. It stays
            // null until the field has been laid out once.
            var textFieldSize by remember { mutableStateOf<IntSize?>(null) }
            // The same requester is handed to the trailing icon so the icon can move focus to the
            // field, which then opens the menu through onFocusChanged.
            val focusRequester = remember {
                // Created once under remember; a fresh requester on each recomposition would no
                // longer be the one attached to the field's modifier, so the icon's requestFocus
                // call would miss the field.
                FocusRequester()
            }

            // The field is read-only with an empty onValueChange, so its text changes only when
            // selectedModelOfSearchType changes. It shows that model's name.
            OutlinedTextFieldM3Copy(
                value = selectedModelOfSearchType.value.name,
                onValueChange = {},
                readOnly = true,
                label = { SearchTypeLabel() },
                placeholder = { SearchTypePlaceholder() },
                trailingIcon = {
                    modelSelectorIcon(
                        dropdownMenuState,
                        selectedModelOfSearchType,
                        scope,
                        traceProductViewModel,
                        ultraSwipeRefreshState,
                        cityListLazyListState,
                        focusRequester,
                        trailingIconRotateAnim,
                        operationState
                    )
                },
                // Highlight the field in green once a search type has been chosen
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if (selectedModelOfSearchType.value.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                    unfocusedLabelColor = if (selectedModelOfSearchType.value.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                    unfocusedBorderColor = if (selectedModelOfSearchType.value.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { textFieldSize = it }
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Opening the menu on focus lets a tap anywhere on the read-only field
                        // show the choices, not only a tap on the trailing icon.
                        if (it.hasFocus) {
                            // Only opening happens here; closing is left to onDismissRequest and
                            // the item clicks, which both clear focus. Without that clearing the
                            // field would stay focused, no focus change would fire on the next
                            // tap, and tapping could not reopen the menu.
                            dropdownMenuState.show = true
                        }
                        // Losing focus also hides the soft keyboard, since the field is read-only
                        // and no keyboard should stay up once the menu is dismissed.
                        if (!it.isFocused) {
                            // isFocused is checked rather than hasFocus, so the hide runs whenever
                            // the field itself is not the focused node; the safe call makes it a
                            // no-op when no keyboard controller is available.
                            keyboardController?.hide()
                        }
                    },
            )

            // The menu width follows the measured field width converted from pixels to dp. Before
            // the first measurement textFieldSize is null, so the width falls back to 0.dp for
            // that frame.
            DropdownMenu(
                expanded = dropdownMenuState.show,
                onDismissRequest = {
                    dropdownMenuState.show = false
                    focusManager.clearFocus(true)
                },
                modifier = Modifier.width(
                    textFieldSize?.width?.pxToDp() ?: 0.dp
                ),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2)),
            ) {
                // The menu items get the same state objects as the trailing icon, so choosing an
                // item through either one updates the same selection, refresh state and list
                // state.
                modelDropdownItems(
                    focusManager,
                    dropdownMenuState,
                    scope,
                    traceProductViewModel,
                    ultraSwipeRefreshState,
                    cityListLazyListState,
                    selectedModelOfSearchType,
                    operationState
                )
            }
        }
    }
}

/**
 * The label is a fixed literal passed into the field's label slot, and it does not change with the
 * selection.
 */
@Composable
private fun SearchTypeLabel() {
    Text(text = "状态")
}

/**
 * The placeholder is likewise a fixed literal, passed into the placeholder slot and holding no
 * state of its own.
 */
@Composable
private fun SearchTypePlaceholder() {
    Text(text = "全部")
}
