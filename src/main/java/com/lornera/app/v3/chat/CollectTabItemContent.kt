/*
 * Renders one collected-goods entry of a lazy list, chosen by index, through CollectRow.
 * CollectRow receives the pick callback itself rather than a prebuilt tap action.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel

private class CollectTabItemContent(
    private val items: List<GoodsContentModel>,
    private val onPickPendingCard: (PendingCard) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
	@Composable
	override fun invoke(itemScope: LazyItemScope, index: Int) {
		val item = items[index]
		CollectRow(item = item, onPickPendingCard = onPickPendingCard)
	}
}
