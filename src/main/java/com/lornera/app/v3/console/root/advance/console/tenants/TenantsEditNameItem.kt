/*
 * Renders the required "名称" entry of the tenants edit list as a label row above a TextField bound
 * to the caller's name state. Reads go through tenantsEditNameValue and edits through
 * setTenantsEditNameValue, so the caller's MutableState is the only store of the text. The
 * caller's focus requester lets other code move focus into this field, and the keyboard is hidden
 * when the field loses focus.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import androidx.compose.ui.platform.SoftwareKeyboardController

// Name-field item of the tenant editing list: a labelled name input that hides the keyboard
// once it loses focus.
@Composable
fun LazyItemScope.TenantsEditNameItem(nameFieldFocusRequester: FocusRequester, softwareKeyboardController: SoftwareKeyboardController?, context: Context, name: MutableState<String>,) {
    // Lays out the label and the input top-left within the list item.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Only a headline is set, so the row shows just the label.
        ListItem(
            headlineContent = {
                val annotatedLabelString = buildAnnotatedString {
                    // The label text stays in the default style; the styled asterisk is appended
                    // after it.
                    append("名称")
                    // The red asterisk marks the name as a required field; only the asterisk gets
                    // the custom font, and the label text keeps the default style.
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.red), fontFamily = FontFamily(getFontJinBuTi(context = context)))) { append(" *") }
                }
                Text(text = annotatedLabelString, fontSize = 16.sp)
            },
        )

        // Reading the state here subscribes this item, so each write from the change callback
        // recomposes the field with the new text.
        val nameFieldValue = tenantsEditNameValue(name)
        // Only the unfocused background is overridden; every other color stays at the TextField
        // defaults.
        val fieldColors = TextFieldDefaults.colors(
            unfocusedContainerColor = colorResource(id = R.color.grey_v2)
        )
        // The change callback is remembered with no keys, so it is built once and keeps writing to
        // the `name` state passed in the first composition. The two horizontal paddings after
        // fillMaxWidth add up, insetting the field 20dp on each side, while the bottom 10dp comes
        // before the width so it only adds space below.
        TextField(
            value = nameFieldValue,
            onValueChange = remember { { value: String -> setTenantsEditNameValue(name, value) } },
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(nameFieldFocusRequester)
                .onFocusChanged {
                    if (!it.isFocused) { // 立即收起键盘 | 当焦点改变时，如果新的焦点不是该 TextField，则收起键盘
                        // The controller is nullable, so with no controller the field still works
                        // and only the hide step is skipped.
                        softwareKeyboardController?.hide()
                    }
                },
            placeholder = { Text(text = "请输入名称") },
            colors = fieldColors
        )
    }
}

/**
 * Returns the current name. Reads during composition are tracked through this call.
 */
private fun tenantsEditNameValue(state: MutableState<String>): String = state.value

/**
 * Every keystroke replaces the whole value; no trimming or length limit is applied here.
 */
private fun setTenantsEditNameValue(state: MutableState<String>, value: String) {
    state.value = value
}
