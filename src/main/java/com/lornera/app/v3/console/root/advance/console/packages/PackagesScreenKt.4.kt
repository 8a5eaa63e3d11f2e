/*
 * Builds a row of two equal-width, read-only picker fields for the packages screen: one for the
 * package level and one for the package. Each field sits in a Box with its own focus requester,
 * menu show state, arrow rotation animation and measured size. Focusing a field opens its
 * DropdownMenu, and dismissing the menu clears focus, so the next tap focuses the field and opens
 * it again. The measured field width sets the menu width so the two line up. The selection states,
 * view model, refresh state, list state and coroutine scope are handed unchanged to the trailing
 * icon and menu content helpers.
 */
package com.lornera.app.v3.console.root.advance.console.packages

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
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.v3.helper.OutlinedTextFieldM3Copy
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

// Row with the package level field and the package field, each opening a dropdown menu.
@Composable
private fun packagesListRowContent(controller:SoftwareKeyboardController?,
                                   manager:FocusManager,
                                   levelState:MutableState<String>,
                                   scope:CoroutineScope,
                                   model:PackagesViewModel,
                                   refreshState:UltraSwipeRefreshState,
                                   listState:LazyListState,
                                   packageState:MutableState<ValidModel>,
                                   extraState : MutableState<Any?>) {
    val thirdScreenWidth = LocalConfiguration.current.screenWidthDp / 3
    // The row has a fixed 48dp height and a 10dp gap, and both Boxes have weight 1f, so they split
    // what is left equally. For example, in a 360dp-wide row each field gets (360 - 10) / 2 =
    // 175dp.
    Row(modifier =  Modifier
        .height(48.dp)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ){
        // The Box is the parent of both the field and the DropdownMenu, so the menu is anchored to
        // this field's position.
        Box(Modifier.weight(1f)) {
            // The requester is remembered so the same instance survives recomposition. It is
            // attached to the field and also passed to firstFieldContent.
            val requester =  remember { FocusRequester() }
            val showState = rememberCommonShowState()
            // The arrow angle animates to -180 while the menu is shown and back to 0 when it
            // closes. The animated state goes to the trailing icon content.
            val arrowRotation = animateFloatAsState(if (showState.show) -180f else 0f)
            // The size stays null until the field is first laid out. Until then the menu width
            // falls back to 0.dp.
            val firstMenuSizeState = remember { mutableStateOf<IntSize?>(null) }
            // Because the field is read-only and onValueChange ignores input, the shown level can
            // only change through levelState.
            OutlinedTextFieldM3Copy(value = selectedLevel(levelState),
                onValueChange = {},
                readOnly = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { firstMenuSizeState.value = it }
                    .focusRequester(requester)
                    .onFocusChanged {
                        // hasFocus opens the menu. This works only because onDismissRequest clears
                        // focus; a field that kept focus would not report a new focus change on
                        // the next tap.
                        if(it.hasFocus){
                            showState.show = true
                        }

                        // The keyboard is hidden whenever the field itself is not focused. If
                        // controller is null, nothing is hidden.
                        if(!it.isFocused) {
                            controller?.hide()
                        }
                    },
                label = {},
                placeholder = {},
                trailingIcon = {
                    firstFieldContent(showState, levelState, scope, model, refreshState, listState, requester, arrowRotation, packageState, extraState)
                },
                colors =  OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if((selectedLevel(levelState)) == allPackageLevel.first()) {
                        // If the selected level equals the first entry of allPackageLevel, the
                        // text, label and border keep their default colors. Any other level turns
                        // all three green while unfocused.
                        Color.Unspecified
                    } else {
                        colorResource(id = R.color.green_v5)
                    },
                    unfocusedLabelColor = if((selectedLevel(levelState)) == allPackageLevel.first()) {
                        Color.Unspecified
                    } else {
                        colorResource(id = R.color.green_v5)
                    },
                    unfocusedBorderColor = if((selectedLevel(levelState)) == allPackageLevel.first()) {
                        Color.Unspecified
                    } else {
                        colorResource(id = R.color.green_v5)
                    },
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
            )

            // The menu is open while showState.show is true. Its width is the measured field width
            // in pixels, converted to dp by pxToDp. On dismiss it closes and force-clears focus,
            // which resets the field for the next tap.
            DropdownMenu(
                expanded = showState.show,
                onDismissRequest = { showState.show = false;manager.clearFocus(true) },
                modifier = Modifier.width(
                    firstMenuSizeState.value?.width?.pxToDp() ?: 0.dp
                ),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(1.dp, colorResource(R.color.grey_v2)),
                content = {
                    firstMenuContent(manager, showState,scope,model, refreshState, listState, levelState,packageState, extraState, this)
                },
            )
        }
        // This Box repeats the first one but works on packageState, with its own requester, show
        // state, rotation and size. This keeps the two menus independent.
        Box(Modifier.weight(1f)) {
            val requester =  remember { FocusRequester() }
            val showState = rememberCommonShowState()
            val arrowRotation = animateFloatAsState(if (showState.show) -180f else 0f)
            val secondMenuSizeState = remember { mutableStateOf<IntSize?>(null) }
            // The field shows only the name of the package returned by selectedPackage.
            OutlinedTextFieldM3Copy(value = (selectedPackage(packageState)).name,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { secondMenuSizeState.value = it }
                    .focusRequester(requester)
                    .onFocusChanged {
                        if(it.hasFocus){
                            showState.show = true
                        }

                        if(!it.isFocused) {
                            controller?.hide()
                        }
                    },
                label = {},
                placeholder = {},
                trailingIcon = {
                    secondFieldContent(showState, packageState, scope,model,refreshState,listState,requester,arrowRotation, levelState, extraState)
                },
                colors =  OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if((selectedPackage(packageState)).id == null) {
                        Color.Unspecified
                    } else {
                        colorResource(id = R.color.green_v5)
                    },
                    unfocusedLabelColor = if((selectedPackage(packageState)).id == null) {
                        Color.Unspecified
                    } else {
                        colorResource(id = R.color.green_v5)
                    },
                    unfocusedBorderColor = if((selectedPackage(packageState)).id == null) {
                        Color.Unspecified
                    } else {
                        colorResource(id = R.color.green_v5)
                    },
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
            )
            // This menu follows the same open, dismiss and width rules as the level menu. Note
            // that secondMenuContent takes packageState before levelState, the reverse of
            // firstMenuContent's order.
            DropdownMenu(
                expanded = showState.show,
                onDismissRequest = { showState.show = false;manager.clearFocus(true) },
                modifier = Modifier.width(
                    secondMenuSizeState.value?.width?.pxToDp() ?: 0.dp
                ),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(1.dp, colorResource(R.color.grey_v2)),
                content = {
                    secondMenuContent(manager, showState,scope,model, refreshState, listState, packageState, levelState, extraState, this)
                },
            )
        }
    }
}
