package com.lornera.app.v3.agency.report

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AgencyFlow
import com.lornera.app.v3.helper.buildAnnotatedForPrice

/** One row of the balance details: what the money was for, when, its state, and the signed amount; a tap opens its detail. */
@Composable
internal fun LazyItemScope.agencyBalanceItem(flow: AgencyFlow, onClick: (AgencyFlow) -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.white)).clickable { onClick(flow) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column the width the amount column leaves, so long content is cut
        // to one line instead of pushing the amount out of the row.
        Column(Modifier.weight(1f)) {
            Text(flow.content, color = colorResource(R.color.black_v1), fontSize = 15.sp, maxLines = 1)
            Text(flow.createtime, color = colorResource(R.color.grey_v3), fontSize = 12.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // The sign comes from typeID alone, not from totalMoney. A typeID below zero prefixes
            // "-", and zero or above prefixes "+".
            Text(
                buildAnnotatedForPrice(flow.totalMoney, prefixFontSize = 12.sp) { append(if (flow.typeID < 0) "-" else "+") },
                color = flow.stateColor,
                fontSize = 16.sp,
            )
            // The state text shares stateColor with the amount, so both lines of the column read
            // as one status.
            Text(flow.stateString, color = flow.stateColor, fontSize = 12.sp)
        }
    }
}
