/*
 * Renders one business partner as a single row: an ID badge, the name with a customer or supplier
 * tag, and a tooltip area. The tooltip area builds a BusinessPartnerTooltipContent from the same
 * partner, scope, loading state, view model and checked state, so this row and the tooltip share
 * one MutableState. updateStatus shows the loading indicator around
 * viewModel.businessPartnerStatus, then brings the checked state and the partner's valid field in
 * line with the result and shows a toast.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.TooltipBoxDef
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the constructor values only to pass them on to the tooltip content. checked is expected to
 * mirror businessPartner.valid == 1.
 */
internal class BusinessPartnerItemContent(
    private val businessPartner: Business_partner,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: BusinessPartnerViewModel,
    private val checked: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Stacks an invisible placeholder and the ID badge in one box, so the box is at least
            // as wide as the wider of the two.
            Box(contentAlignment = Alignment.CenterStart) {
                // Four full-width spaces draw nothing visible but reserve a minimum width, so
                // badges for short IDs keep the same left edge.
                Text(
                    "　　　　",
                    style = MaterialTheme.typography.bodyMedium
                )

                // The clip and the border use the same 5dp rounded shape, so the grey background
                // of the "ID" label stays inside the rounded border.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            1.dp,
                            colorResource(id = R.color.carbon_grey_300),
                            RoundedCornerShape(5.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        "ID",
                        modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp, vertical = 0.dp),
                        color = colorResource(id = R.color.carbon_grey_500),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The 20dp minimum width and centering keep a one-digit ID from collapsing the
                    // badge.
                    Text(
                        businessPartner.id.toString(),
                        modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp, vertical = 0.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Weight 1f gives this row all the width left over between the ID badge and the
            // tooltip box.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // A null name shows "--". weight with fill = false lets the name shrink before the
                // tag does, and basicMarquee scrolls a name that overflows its single line.
                Text(
                    businessPartner.info.name ?: "--",
                    fontSize = 16.sp,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .basicMarquee(),
                )
                // Only supplierFlag == 0 shows the customer label. Any other value, not just 1,
                // shows the supplier label.
                Text(
                    text = if (businessPartner.info.supplierFlag == 0) {
                        "客户"
                    } else "供应商",
                    color = colorResource(id = R.color.green_v5),
                    maxLines = 1,
                    modifier = Modifier
                        .border(
                            1.dp,
                            colorResource(id = R.color.green_v5),
                            CircleShape
                        )
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Box(contentAlignment = Alignment.TopStart) {
                TooltipBoxDef({}) {
                    BusinessPartnerTooltipContent(
                        businessPartner,
                        composeScope,
                        loadingState,
                        viewModel,
                        checked
                    ).Content()
                }
            }
        }
    }


    // Toggles the partner's valid status; on failure the switch is reset to the current status.
    internal suspend fun updateStatus(
        loadingState: LoadingState,
        viewModel: BusinessPartnerViewModel,
        businessPartner: Business_partner,
        checked: MutableState<Boolean>,
        status: Int
    ) {
        loadingState.show = true
        val result = viewModel.businessPartnerStatus(businessPartner.id, status)
        loadingState.show = false
        // On failure the switch goes back to the stored valid value. For example, with valid 1 and
        // a failed request for status 0, checked returns to true.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            checked.value = businessPartner.valid == 1
            ToastUtil.showToast(exception.message)
        }
        // A Result is either success or failure, so at most one of these two branches runs.
        if (result.isSuccess) {
            val business_partner = result.getOrNull()
            // This assumes a successful result carries a non-null partner. The state is taken from
            // the server's reply, not from the requested status.
            val newValid = business_partner?.valid!!
            val newStatus = if (newValid == 1) "启用" else "禁用"
            ToastUtil.showToast("已${newStatus}")
            checked.value = business_partner.valid == 1
            businessPartner.valid = business_partner.valid
        }
    }
}
