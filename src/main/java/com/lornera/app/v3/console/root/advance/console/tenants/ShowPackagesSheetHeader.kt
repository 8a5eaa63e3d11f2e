/*
 * Builds the fixed top item of a packages sheet as a lambda that a LazyColumn can render. The item
 * combines a title row, a dialog explaining how validity periods are counted, and a single-line
 * search field. The caller owns the keyword state, the focus requester and the close callback, so
 * typing writes straight into the caller's searchKeywordState, where the list below can filter on
 * it. Focus and keyboard handling are linked: the search action clears focus, and losing focus
 * hides the software keyboard.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R

// Sticky header of the packages sheet: a title row with the validity notice
// and a close button, followed by the package search field.
fun showPackagesSheetHeader(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    keyboardService: SoftwareKeyboardController?,
    onClose: () -> Unit,
    searchKeywordState: MutableState<String>
): @Composable LazyItemScope.(Int) -> Unit {
    // The returned lambda takes the item index as its Int parameter but never reads it, so the
    // same header renders at any index.
    return sheetContent@{
        Column(
            modifier = Modifier
                .background(color = colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same state object goes to the dialog and to the info button's click handler, and
            // the dialog stays hidden until that handler sets show to true.
            val commonShowState = rememberCommonShowState()
            SimpleDialog(
                commonShowState,
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
            )
            ListItem(
                headlineContent = {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(text = "选择套餐", fontSize = 16.sp, maxLines = 1)
                        // Keyed on commonShowState, so the handler is rebuilt only if that state
                        // object changes, not on every recomposition of the row.
                        val onInfo = remember(commonShowState) {
                            {
                                // Title and content are filled in before show is set, so the
                                // dialog opens with the notice that a year counts as 365 days and
                                // a month as 31 days.
                                commonShowState.title = "套餐有效期说明"
                                commonShowState.content = "实际宣发时，一年按 365 天计算，一个月按 31 天计算"
                                commonShowState.show = true
                            }
                        }
                        androidx.compose.material3.IconButton(
                            onClick = onInfo
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Info,
                                contentDescription = null,
                                tint = colorResource(id = R.color.carbon_black)
                            )
                        }
                    }
                },
                trailingContent = {
                    val onCloseClick = remember(onClose) { { onClose() } }
                    androidx.compose.material3.IconButton(onClick = onCloseClick) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = colorResource(id = R.color.carbon_black)
                        )
                    }
                })
            // Delegating to the caller's MutableState means reads here subscribe this header to
            // keyword changes, and writes reach whoever filters the package list.
            var searchKeyword by searchKeywordState
            // Read once into a local, so the text field receives the keyword as it stood in this
            // composition.
            val currentKeyword = searchKeyword
            // Attached to the search action although the IME shows "Done"
            val onSearch: KeyboardActionScope.() -> Unit = remember(focusManager) {
                {
                    // Passing true forces focus to clear. The resulting focus change then reaches
                    // onFocus, which hides the keyboard.
                    focusManager.clearFocus(true)
                }
            }
            val onFocus = remember(keyboardService) {
                onFocus@{ focusState: FocusState ->
                    if (!focusState.isFocused) {
                        // Runs on any loss of focus, whether it comes from the search action or
                        // from focus moving elsewhere. When no keyboard controller is available,
                        // nothing happens.
                        keyboardService?.hide()
                    }
                }
            }
            // Remembered without keys, so one handler instance serves every recomposition, and
            // each edit replaces the whole keyword with the field's new text.
            val onValueChange = remember {
                {
                    keyword: String ->
                    searchKeyword = keyword
                }
            }
            // The negative offset pulls the 40 dp field up toward the title row. The focus
            // requester lets the caller move focus into the field from outside.
            TextFieldCopy(value = currentKeyword, onValueChange = onValueChange, modifier = Modifier
                .offset(y = (-10).dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged(onFocus), placeholder = {
                Text(
                    text = "查找", fontWeight = FontWeight.Bold, color = colorResource(
                        id = R.color.carbon_black
                    ), modifier = Modifier.padding(start = 10.dp)
                )
            }, trailingIcon = {
                if (searchKeyword.isNotEmpty()) {
                    // Composed only while the keyword is non-empty. Clearing the keyword to an
                    // empty string removes this button on the next recomposition.
                    val onClear = remember {
                        {
                            searchKeyword = ""
                        }
                    }
                    IconButton(onClick = onClear) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = colorResource(
                                id = R.color.carbon_black
                            )
                        )
                    }
                }
            }, shape = CircleShape, colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(
                    id = R.color.carbon_grey_200
                ),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp), keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ), keyboardActions = KeyboardActions(onSearch = onSearch), singleLine = true)
        }
    }
}
