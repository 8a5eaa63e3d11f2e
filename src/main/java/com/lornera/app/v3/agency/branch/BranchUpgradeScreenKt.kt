/*
 * Renders one lazy-list row: a label next to a single-line field for the code, with an error line
 * below it. Typing writes straight into the view model's cid state and clears its cidErr once the
 * text is non-empty, while display reads the passed-in State values, so the row recomposes as
 * those change.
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

// Lazy list item with the unified social credit code input and its error text.
@Composable
internal fun LazyItemScope.CidItem(
    model: BranchUpgradeViewModel,
    cid: State<String>,
    editable: State<Boolean>,
    cidErr: State<String?>,
) {
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The fixed 50dp height centers the label against the top of the row, so it stays put when
        // error text makes the column taller.
        Box(
            modifier = Modifier.height(50.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "统一社会信用代码"
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TextFieldCopy(
                value = cid.value,
                onValueChange = {
                    model.cid.value = it
                    if (it.isNotEmpty())
                        model.cidErr.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = editable.value,
                placeholder = { Text(text = "请输入统一社会信用代码") }
                ,isError = !cidErr.value.isNullOrEmpty(),
                maxLines = 1,
            )
            if (cidErr.value != null) {
                Text(
                    text = cidErr.value ?: "",
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.carbon_red_400)
                )
            }
        }
    }
}
