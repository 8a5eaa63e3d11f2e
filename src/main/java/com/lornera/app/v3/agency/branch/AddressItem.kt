/*
 * Draws one labelled company-address row inside a LazyColumn item of the branch upgrade form. The
 * text, the enabled flag and the error message all arrive as State holders, so the row recomposes
 * from the form's state while edits go straight back into BranchUpgradeViewModel. Validation
 * happens elsewhere, and this row only displays its outcome.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R

/**
 * Address row of the branch upgrade form. It writes typed text into model.address and clears
 * model.addressErr; it never sets an error itself.
 */
@Composable
internal fun LazyItemScope.AddressItem(
    model: BranchUpgradeViewModel,
    addressState: State<String>,
    enabledState: State<Boolean>,
    errorState: State<String?>,
) {
    // The label and the field sit on a white row with 10dp between them. The field column gets the
    // width left over once the label has been measured.
    Row(
        modifier = Modifier
            .background(color = colorResource(R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The Row aligns to Top, so this fixed 50dp box keeps the label centred in a band at the
        // top of the row, even when an error line makes the column taller.
        Box(
            modifier = Modifier.height(50.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "公司地址")
        }
        Column {
            TextFieldCopy(
                value = addressState.value,
                onValueChange = remember(model) {
                    {
                        model.address.value = it
                        // An error is cleared only by non-empty input. Emptying the field keeps
                        // whatever error is already shown.
                        if(it.isNotEmpty()){
                            model.addressErr.value = null
                        }

                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabledState.value,
                placeholder = {
                    Text(text = "请输入公司地址")
                },
                isError = !errorState.value.isNullOrEmpty(),
                maxLines = 1
            )
            // Error message shown below the field
            if (errorState.value != null) {
                // isError above needs a non-empty message, while this line needs only a non-null
                // one. For example, an empty string shows this blank line but leaves the field
                // unmarked.
                Text(
                    text = errorState.value ?: "",
                    color = colorResource(id = R.color.carbon_red_400),
                    fontSize = 12.sp
                )
            }
        }
    }
}
