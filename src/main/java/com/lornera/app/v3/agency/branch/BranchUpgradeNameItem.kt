/*
 * Draws the company name row of the upgrade list: a fixed-height label beside a column holding the
 * input and an optional error line. The field shows nameState and writes each edit straight into
 * model.name, clearing model.nameErr when the new text is non-empty. flagState turns input on or
 * off.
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

// One item of the branch upgrade list: a row holding a company-name label and a
// form column with its input field and error text.
@Composable
internal fun  LazyItemScope.BranchUpgradeNameItem(
    model:BranchUpgradeViewModel,
    nameState: State<String>,
    flagState: State<Boolean>,
    errorState: State<String?>,
    ){
    // Uses the same white background, padding and 10 dp spacing as the other field rows, so the
    // rows line up as one form.
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ){
        // The fixed 50dp box centers the label against the input row while the Top alignment keeps
        // it level with the field when error text adds height below.
        Box(modifier = Modifier.height(50.dp), contentAlignment = Alignment.Center){
            Text(text = "公司名称")
        }
        // With no width modifier of its own, the column gets the width left after the label, and
        // the field fills it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // nameState is non-null here, unlike in the contact row, so no null handling is
            // needed. With flagState false the field accepts no input, and maxLines keeps it to
            // one line.
            TextFieldCopy(
                value = nameState.value,
                onValueChange = remember(model) {
                  {
                      // The lambda is remembered per model, so recomposition hands TextFieldCopy
                      // the same callback instance until the model changes.
                      model.name.value = it
                      // Typing clears a shown error only once the text is non-empty; clearing the
                      // field leaves any existing error in place.
                      if(it.isNotEmpty()) model.nameErr.value = null
                  }
                },
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = flagState.value,
                placeholder = {
                    Text(text = "输入公司名称")
                },
                isError = !errorState.value.isNullOrEmpty(),
                maxLines = 1
            )
            // The error text shows whenever the value is non-null, even if empty, while isError
            // above needs a non-empty message to mark the field.
            if(errorState.value != null){
                // Drawn in 12 sp red below the field, so it makes the row taller while the label
                // stays level with the input.
                Text(text = errorState.value?:"", color = colorResource(id = R.color.carbon_red_400), fontSize = 12.sp )
            }
        }
    }
}
