/*
 * Adds the package description section to a lazy list and keeps small getters and setters for
 * Compose state holders. The text field reads its value through getPackageText and writes every
 * change through setPackageText, so packageTextState, owned by the caller, is the only source of
 * the shown text. The caller also supplies the focus requester the field attaches to and the
 * keyboard controller that is hidden when the field loses focus.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

// Package description item: headline text followed by the editable description field.
fun LazyListScope.packageEditItem(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    packageTextState: MutableState<String>
) {
    // The headline and the field form a single lazy-list item, so they scroll into and out of view
    // together.
    item{
        // Arrangement.Top and Alignment.Start are the Column defaults, so these arguments only
        // spell out the usual top-to-bottom, start-aligned stacking.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The headline is built with ListItem, the same way as the permission header on the
            // edit screen.
            ListItem(
                headlineContent = {
                    Text(
                        buildAnnotatedString {
                            append("套餐说明")
                            withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = FontFamily(getFontJinBuTi(context))
                                )
                            ) {

                            }
                        },
                        fontSize = 16.sp,
                    )
                },
            )
           // The field shows only what packageTextState holds, and every keystroke goes back
           // through setPackageText, so edits appear only once the state is updated. A null state
           // shows as an empty field with the placeholder. The two horizontal paddings add up, so
           // the field is inset 20dp on each side after filling the width, and the 10dp bottom
           // padding is applied first, outside that.
           TextField(
                value = getPackageText(packageTextState),
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(horizontal = 10.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        // If the text field is not focused, hide the keyboard
                        if (!focusState.isFocused) {
                            // With no keyboard controller the safe call does nothing, so losing
                            // focus simply leaves the keyboard as it is.
                            keyboardController?.hide()
                        }
                    },
                onValueChange = { setPackageText(packageTextState , it )},
                placeholder = {
                    Text(text = "套餐简介")
                },
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = colorResource(id = R.color.grey_v2), // 未聚焦时背景颜色
                ),
            )
        }
    }
}

/**
 * These flag accessors touch only the holder passed in; a write makes whatever read that holder
 * recompose.
 */
private fun isCreate(state: MutableState<Boolean>): Boolean = state.value

private fun setCreate(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isCreateLogo(state: MutableState<Boolean>): Boolean = state.value

private fun setCreateLogo(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The field's value comes only from here, so any other code that writes packageTextState also
 * changes what the field shows.
 */
private fun getPackageText(state: MutableState<String>): String = state.value

/**
 * Every keystroke ends here; nothing trims or limits the text, so the state holds exactly what the
 * field reported.
 */
private fun setPackageText(state: MutableState<String>, value: String) {
    state.value = value
}
