/*
 * Builds the price and duration part of the package edit form. Both fields are numeric TextFields
 * whose onValueChange filters the text before writing it into the price and duration states. Price
 * is shown as a read-only "0" with an explanatory note when currentLevel equals the second entry
 * of getAllPackageLevel(). The two fields share one FocusRequester, and each hides the software
 * keyboard when it reports not being focused. The context is used only to load the font for the
 * required marker.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.http.model.api.console.getAllPackageLevel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

// Package edit form inside a lazy item: a headline, and a row with a price field
// and a duration field separated by a slash.
@Composable
internal fun LazyItemScope.PackageEditItem(
    context: Context,
    focusRequester: FocusRequester,
    softwareKeyboardController: SoftwareKeyboardController?,
    currentLevel: MutableState<String>,
    price: MutableState<String>,
    duration: MutableState<String>,
) {
    // The arrangement and alignment are passed positionally, as the Column's vertical arrangement
    // and horizontal alignment, so the headline and the row stack from the top.
    Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
        // The ListItem has only a headline slot, which holds the styled label.
        ListItem(
            headlineContent = {
                    Text(
                        buildAnnotatedString {
                            // This part of the label keeps the Text's default style at 16.sp.
                            append("套餐价格和有效时长")
                            // withStyle applies the span only to text appended inside its block,
                            // here the asterisk.
                            withStyle(
                                style = SpanStyle(
                                    colorResource(id = R.color.red),
                                    fontFamily = FontFamily(context.getFontJinBuTi()),
                                )
                            ) {
                                // The red asterisk marks the price and duration pair as required,
                                // which matches the "require" placeholders.
                                append(" *")
                            }
                        },
                        fontSize = 16.sp
                    )
                }
        )
        // Both fields take weight(1f), so after the slash and its 5.dp side paddings the remaining
        // width is split evenly. The price lock checks currentLevel against
        // getAllPackageLevel()[1] in value, readOnly and supportingText, which needs a list of at
        // least two levels. For example, with levels A, B, C and currentLevel B the field shows
        // "0", is read-only and shows the note, while with C it shows price.value. Typing follows
        // the filter: "12a" keeps the old value, "-3" is stored as "-3" and a lone "-" keeps the
        // old value.
        Row(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // For the level at getAllPackageLevel()[1], the field shows "0" and is read-only, but
            // price.value itself is never set to "0", so it keeps any earlier input. Code that
            // reads price must apply the same level check.
            TextField(
                value = if (currentLevel.value == getAllPackageLevel()[1]) {
                    "0"
                } else {
                    // This is already normalised by onValueChange: "007" is stored as "7", and
                    // input beyond Int range such as "3000000000" leaves the previous value in
                    // place.
                    price.value
                },
                // Empty input clears the field; non-numeric input keeps the previous value
                onValueChange = { value ->
                    price.value = if (value.isEmpty()) {
                        ""
                    } else {
                        (value.toIntOrNull() ?: price.value).toString()
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // The keyboard hides when focus leaves the price field. A null controller
                        // makes this a no-op.
                        if (!it.isFocused && softwareKeyboardController != null) {
                            // The test looks only at the new focus state, so hide runs for any
                            // event in which this field reports not being focused.
                            softwareKeyboardController.hide()
                        }
                    },
                readOnly = currentLevel.value == getAllPackageLevel()[1],
                label = { Text("价格") },
                placeholder = {
                    Text(text = "必填", fontSize = 15.sp, color = Color(0xFFAAAAAA))
                },
                trailingIcon = {
                    Text("元")
                },
                supportingText =
                    if (currentLevel.value == getAllPackageLevel()[1]) {
                        {
                            // This explains why the field is locked, because the fixed "0" is
                            // shown without any user input.
                            Text(
                                text = "一级套餐价格固定为 0 元",
                                fontSize = 12.sp
                            )
                        }
                    } else {
                        // Returning null rather than an empty lambda leaves no supporting-text
                        // slot for other levels.
                        null
                    },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = TextFieldDefaults
                    .colors(
                        unfocusedContainerColor = colorResource(R.color.grey_v2)
                    )
            )

            // The Row aligns children to the top, so the 15dp top padding moves the slash down to
            // roughly the level of the field text.
            Text(
                "/", modifier = Modifier
                    .padding(top = 15.dp)
                    .padding(horizontal = 5.dp),
                fontSize = 24.sp
            )

            // This uses the same focusRequester as the price field, so that requester does not
            // single out either field.
            TextField(
                value = duration.value,
                // Empty input clears the field; non-numeric input keeps the previous value
                onValueChange = { value ->
                    duration.value = if (value.isEmpty()) {
                        ""
                    } else {
                        (value.toIntOrNull() ?: duration.value).toString()
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // The keyboard hides when focus leaves this field. With no controller,
                        // such as when none is available, focus changes do nothing.
                        if (!it.isFocused && softwareKeyboardController != null) {
                            // Duration is never locked, so it is editable at every level. Its
                            // filter matches the price filter, so "030" is stored as "30" and "3x"
                            // keeps the old value. Its note gives the day conversion used: 365
                            // days per year and 31 per month.
                            softwareKeyboardController.hide()
                        }
                    },
                label = { Text("有效时长") },
                placeholder = {
                    Text(text = "必填", fontSize = 15.sp, color = Color(0xFFAAAAAA))
                },
                trailingIcon = {
                    Text("天")
                },
                supportingText = {
                    Text(
                        text = "一年按 365 天计算，一个月按 31 天计算",
                        fontSize = 12.sp
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = TextFieldDefaults
                    .colors(
                        unfocusedContainerColor = colorResource(R.color.grey_v2)
                    )
            )
        }
    }
}
