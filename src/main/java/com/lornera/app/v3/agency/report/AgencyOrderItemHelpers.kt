/*
 * Helpers for one agency order row. Two of them turn agencyValid and agencyState into a status
 * label and a colour, checked in the same order. One opens the commodity details screen for the
 * order, and one passes the row's sub-agent ID to a callback owned by the caller.
 */
package com.lornera.app.v3.agency.report

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AgencyOrderModel
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity

// Status label for an order row; an invalid order overrides its agency state.
internal fun AgencyOrderModel.ContentBean.getStateString(): String =
    when {
        // Validity is checked first, so agencyValid 0 with agencyState 3 still gives "已失效".
        agencyValid == 0 -> "已失效"
        agencyState == 1 -> "已付款"
        agencyState == 2 -> "待结算"
        agencyState == 3 -> "已结算"
        agencyState == 4 -> "已冻结"
        else -> "异常"
    }

/**
 * Composable because colorResource reads the color from the current composition, so only
 * composable code can call this.
 */
@Composable
internal fun AgencyOrderModel.ContentBean.getStateColor(): Color {
    // The branch order matches getStateString, so the colour follows the same precedence as the
    // label.
    return when {
        agencyValid == 0 -> colorResource(id = R.color.grey)
        agencyState == 1 -> colorResource(id = R.color.blue)
        agencyState == 2 -> colorResource(id = R.color.blue)
        // State 4 (frozen) and any unknown state fall through to grey, the same as an invalid
        // order.
        agencyState == 3 -> colorResource(id = R.color.green_v1)
        else -> colorResource(id = R.color.grey)
    }
}

/**
 * Starts from the given context; the row bean supplies only commodityDetailsKeyID.
 */
internal fun startCommodityDetails(
    context: Context,
    bean: AgencyOrderModel.ContentBean,
) {
    // Only the commodity key is passed; the other three arguments stay empty strings.
    val intent = CommodityDetailsMergeActivity.newIntent(
        context,
        bean.commodityDetailsKeyID,
        "",
        "",
        ""
    )
    context.startActivity(intent)
}

/**
 * This function does nothing itself: what happens to the ID is decided entirely by the callback
 * the caller supplies.
 */
internal fun notifySubAgencyUser(
    changeAgencySubAgencyUserKeyId: (Int) -> Unit,
    bean: AgencyOrderModel.ContentBean,
) {
    // Only subAgencyUserID is passed on; the rest of the bean stays with the caller.
    changeAgencySubAgencyUserKeyId(
        bean.subAgencyUserID
    )
}
