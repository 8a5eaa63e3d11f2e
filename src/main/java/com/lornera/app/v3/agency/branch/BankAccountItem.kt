/*
 * Renders the bank account field of the branch upgrade form as one lazy-list row. Values come in
 * as read-only State objects supplied by the caller, while edits go straight back into
 * BranchUpgradeViewModel's bankId and bankIdErr. The caller must therefore pass states that track
 * those same fields, or typing will not show up. Whether the field can be edited is also decided
 * by the caller's state.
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

// Bank account row shown as a list item; the error text appears below the field when set.
@Composable
internal fun LazyItemScope.BankAccountItem(
    model: BranchUpgradeViewModel,
    stateBankId: State<String>,
    stateIsBankIdEnable: State<Boolean>,
    stateBankIdErr: State<String?>,
) {
    Row(modifier = Modifier
        .background(colorResource(R.color.white))
        .padding(horizontal = 10.dp, vertical = 5.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        // The fixed 50dp box keeps the label level with the single-line field while the column
        // below grows for the error text.
        Box(modifier = Modifier.height(50.dp), contentAlignment = Alignment.Center) {
            Text("开户账户")
        }
        // The column gets the width left after the label and the 10.dp gap, and fillMaxWidth on
        // the field fills exactly that. For example, on a 360.dp row the field gets 360 minus
        // 20.dp of padding, minus the label width, minus 10.dp.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Typing any text clears the error at once; clearing the field leaves an existing
            // error in place, so emptying the field never hides a missing-account message.
            TextFieldCopy(value = stateBankId.value, onValueChange = {
                model.bankId.value = it
                if (it.isNotEmpty()) model.bankIdErr.value = null
            },
                modifier = Modifier.fillMaxWidth(),
                enabled = stateIsBankIdEnable.value,
                placeholder = {Text("银行开户账户", color = colorResource(R.color.carbon_grey_435))},
                isError = stateBankIdErr.value.isNullOrEmpty().not(),
                maxLines = 1)
            // The message shows whenever the error is non-null, but the field is flagged only when
            // it is non-empty, so an empty string reserves a blank line without a red outline.
            if (stateBankIdErr.value != null) Text(text = stateBankIdErr.value?:"", fontSize = 12.sp, color = colorResource(R.color.carbon_red_400))
        }
    }
}
