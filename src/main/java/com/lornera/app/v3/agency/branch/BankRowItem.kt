/*
 * Renders one form row where the user enters a bank name, showing text from the passed-in states
 * and writing each edit back to the view model. Typing stores the text in model.bank and clears
 * model.bankErr once the text is non-empty. Red error styling comes from either the show flag or a
 * non-empty error text.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R

// Lazy-list row for the bank name: a label, an input field and an error message.
@Composable
internal fun bankRowItem(
    model: BranchUpgradeViewModel,
    bankNameState: State<String>,
    enabledState: State<Boolean>,
    bankErrorShowState: State<Boolean>,
    bankErrText: State<String?>,
    item: LazyItemScope
) {
    // Top alignment keeps the label level with the field's first line even when the error message
    // below adds height.
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The fixed 50dp box centres the label vertically, so it lines up with the field only
        // while the field stays about that tall.
        Box(modifier = Modifier.height(50.dp), contentAlignment = Alignment.Center) {
            Text("开户行　")
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The field reads bankNameState but writes model.bank, so typed text appears only if
            // that state reflects model.bank.
            TextFieldCopy(
                value = bankNameState.value,
                onValueChange = {
                    model.bank.value = it
                    if (it.isNotEmpty())
                        model.bankErr.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabledState.value,
                isError = bankErrorShowState.value || !bankErrText.value.isNullOrEmpty(),
                placeholder = { Text("请输入开户行") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            )

            // A null error hides the message line, but an empty string still renders an empty
            // line, while the field's error flag treats empty the same as null.
            if (bankErrText.value != null) {
                // Small red text sits directly under the field, inside the same column, so it
                // shares the field's left edge.
                Text(
                    text = bankErrText.value ?: "",
                    color = colorResource(id = R.color.carbon_red_400),
                    fontSize = 12.sp
                )
            }
        }

    }
}
