/*
 * Draws one row of an account-flow list as an item-content lambda that receives the row index. The
 * index selects an entry from the shared items list, and that entry is treated as an AgencyFlow. A
 * remembered click handler passes the flow and the shared tipMessage state to onFlowClick. The
 * headline and supporting slots come from flowHeadline and flowSupporting. The trailing slot
 * stacks an optional status icon and the amount above the remaining balance.
 */
package com.alrezo.tornado.compose.agency.report

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.buildAnnotatedForPrice
import com.alrezo.tornado.model.bean.AgencyFlow

/**
 * 账变流水列表项。
 *
 * trailing：状态图标、金额及余额
 */
private class FlowItemContent(
    private val items: List<Any?>,
    private val tipMessage: MutableState<String>
) : @Composable (LazyItemScope.(Int) -> Unit) {
    /**
     * String.format below uses the device's default locale, so the balance's decimal separator
     * follows that locale; the lint warning about this is suppressed.
     */
    @SuppressLint("DefaultLocale")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, and the unchecked cast on the next line throws
        // ClassCastException for a null or non-AgencyFlow entry.
        val item = items[index]
        val flow = item as AgencyFlow
        // Keyed on flow, so the lambda is rebuilt only when a different (non-equal) flow arrives,
        // and clickable receives the same onClick across recompositions.
        val click = remember(key1 = flow) {
            { onFlowClick(flow, tipMessage) }
        }
        // flowHeadline and flowSupporting return composable lambdas, which are invoked immediately
        // with () inside each slot.
        ListItem(
            headlineContent = {
                flowHeadline(flow = flow)()
            },
            modifier = Modifier.clickable(
                onClick = click
            ),
            supportingContent = {
                flowSupporting(flow = flow)()
            },
            trailingContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // State 0 shows a clock icon and state 2 a warning icon, both tinted with
                        // stateColor. Any other state shows no icon, so the amount starts at the
                        // row's left edge.
                        when (flow.state) {
                            0 -> Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_access_time_24),
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .size(16.dp),
                                tint = flow.stateColor
                            )
                            2 -> Icon(
                                painter = painterResource(id = R.drawable.ic_outline_warning_amber_24),
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .size(16.dp),
                                tint = flow.stateColor
                            )
                            else -> {
                            }
                        }
                        // The amount is built without currency symbol or unit, at 16 sp inside the
                        // annotation, with priceAnnotation appended as suffix. The whole text is
                        // then drawn in stateColor at 20 sp in Rubik bold on one line.
                        Text(
                            text = flow.totalMoney.buildAnnotatedForPrice(
                                16.sp,
                                isBold = false,
                                showSymbol = false,
                                showUnit = false,
                                suffix = priceAnnotation(flow = flow)
                            ),
                            color = flow.stateColor,
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.rubik_bold)),
                            maxLines = 1
                        )
                    }
                    // The balance always shows two decimals; for example, 1234.5 becomes "余额
                    // ¥1234.50".
                    Text(
                        text = "余额 ¥" + String.format("%.2f", flow.remainingBalance),
                        color = colorResource(id = R.color.grey_v3)
                    )
                }
            }
        )
    }
}
