/*
 * Renders one row of a lazy list that edits a phone number. Values are read from the passed State
 * objects, so each change to them recomposes the row. Edits are written straight back into the
 * model's phone and phoneErr holders.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R

// Contact phone row of the branch upgrade list: a label, the phone input and its error text.
@Composable
fun LazyItemScope.PhoneContactItem(
    model: BranchUpgradeViewModel,
    phone: State<String>,
    phoneEnabled: State<Boolean>,
    phoneErr: State<String?>
) {
    // Top alignment keeps the label level with the field when the error text appears beneath it.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The fixed 50dp height centres the label against the input field's first line rather than
        // the whole column.
        Box(modifier = Modifier.height(50.dp), contentAlignment = Alignment.Center) {
            Text("联系方式")
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            com.lornera.app.v3.helper.TextFieldCopy(
                phone.value, {
                    model.phone.value = it
                    // An error is cleared only by non-empty input; deleting all text leaves any
                    // existing error in place.
                    if (it.isNotEmpty())
                        model.phoneErr.value = null
                }, Modifier.fillMaxWidth(),
                enabled = phoneEnabled.value,
                placeholder = { Text("请输入联系方式") },
                isError = !phoneErr.value.isNullOrEmpty(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                maxLines = 1
            )

            // An empty error string still adds this line, but the field gets no error styling,
            // because isError also requires non-empty text.
            if (phoneErr.value != null)
                Text(text = phoneErr.value ?: "", color = colorResource(R.color.carbon_red_400), fontSize = 12.sp)
        }
    }
}
