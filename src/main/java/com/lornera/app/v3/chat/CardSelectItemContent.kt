/*
 * Adds one clickable row per order to a lazy list and, on click, maps that order to a PendingCard
 * and passes it to onPick.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel

internal fun LazyListScope.cardSelectItems(
    orders: List<OrderListContentDataModel>,
    isAfterSale: Boolean,
    onPick: (PendingCard) -> Unit
) {
    items(orders) { model ->
        CardSelectRow(
            order = model,
            isAfterSale = isAfterSale,
            onClick = {
                onPick(
                    if (isAfterSale) {
                        // In after-sale mode the mapped card gets AFTER_SALE as its type and the
                        // order's shouHouState, whatever fromOrder set.
                        CardMessageMapper.fromOrder(model).copy(
                            type = PendingCard.Type.AFTER_SALE,
                            shouHouState = model.shouHouState
                        )
                    } else {
                        CardMessageMapper.fromOrder(model)
                    }
                )
            }
        )
    }
}
