/*
 * Renders one cart entry of a lazy list, chosen by index, as a CartRow. A tap maps that entry to a
 * PendingCard and passes it to the pick callback.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.ShoppingCartBean

private class CartTabItemContent(
    private val items: List<ShoppingCartBean.DataList>,
    private val onPickPendingCard: (PendingCard) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
	@Composable
	override fun invoke(itemScope: LazyItemScope, index: Int) {
		val item = items[index]
		CartRow(item = item, onClick = {
			onPickPendingCard(CardMessageMapper.fromCart(item))
		})
	}
}
