/*
 * Renders one order row in a lazy list by treating the item at the given index as an order bean
 * and forwarding row clicks to the supplied callback.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.AgencyOrderModel

@Composable
fun LazyItemScope.AgencyOrderItemContent(
    index: Int, items: List<*>,
    gotoAgencyInfo: (AgencyOrderModel.ContentBean) -> Unit
) {
    // Every element at a rendered index must be an order bean, otherwise this cast throws.
    val bean = items[index] as AgencyOrderModel.ContentBean
    BuildOrderItem(
        bean
    ) {
        gotoAgencyInfo.invoke(it)
    }
}
