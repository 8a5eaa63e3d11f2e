/*
 * Draws the contact-name row of the upgrade form: a fixed-height label beside a column with one
 * input and an optional error line. The field shows userNameState, with null shown as empty,
 * writes every edit into model.userName, and clears model.userNameErr on non-empty text.
 * submitBranchUpgrade sets that same error state when the contact is missing.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R

// Contact-name row with its input field and error message.
@Composable
internal fun LazyItemScope.ContactNameField(
    model: BranchUpgradeViewModel,
    userNameState: State<String?>,
    userNameEditState: State<Boolean>,
    userNameErrorState: State<String?>
) {
    // 联系人
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The fixed 50 dp height keeps the label level with the field while the row stays
        // top-aligned and the error text grows below.
        Box(
            modifier = Modifier.height(50.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label ends with a full-width space, which makes it wider than its two characters
            // alone.
            Text(text = "联系人　")
        }

        // The change callback here is a fresh lambda on each recomposition, unlike the remembered
        // one in the company name row; both write to the view model the same way.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Typing clears the error only when the new text is non-empty, so erasing the field
            // keeps any existing error. Input is limited to one line, and the field accepts no
            // input while the edit flag is false.
            TextFieldCopy(
                value = userNameState.value.orEmpty(),
                isError = userNameErrorState.value.isNullOrEmpty().not(),
                modifier = Modifier.fillMaxWidth(),
                enabled = userNameEditState.value,
                placeholder = { Text(text = "请输入联系人") },
                maxLines = 1,
                onValueChange = {
                    model.userName.value = it
                    if (it.isNotEmpty()) model.userNameErr.value = null
                })
            // The message shows whenever the error is non-null, while the field's error styling
            // needs a non-empty error. An empty-string error therefore draws an empty red line
            // with no field highlight.
            if (userNameErrorState.value != null) {
                // Shown in 12 sp red under the field. Because it sits in the top-aligned column,
                // the row grows downward while the label box stays level with the field.
                Text(
                    text = userNameErrorState.value ?: "",
                    color = colorResource(id = R.color.carbon_red_400),
                    fontSize = 12.sp
                )
            }
        }
    }
}
