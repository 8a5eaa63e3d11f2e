/*
 * Renders one lazy-list row by taking the item at index and passing it to BuildOrderItem with the
 * click callback.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.AgencyOrderModel

@Composable
private fun OrderListItem(
    scope: LazyItemScope,
    index: Int,
    items: List<Any?>,
    gotoAgencyInfo: (String) -> Unit
) {
    // The cast throws unless the item at index is a non-null ContentBean.
    val item = items[index] as AgencyOrderModel.ContentBean
    BuildOrderItem(bean = item, itemClick = gotoAgencyInfo)
}
