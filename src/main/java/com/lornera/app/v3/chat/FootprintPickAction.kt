/*
 * Action that maps one footprint entry to a PendingCard and hands it to the pick callback.
 */
package com.lornera.app.v3.chat

private class FootprintPickAction(
    private val onPickPendingCard: (PendingCard) -> Unit,
    private val item: com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel,
) : () -> Unit {
	override fun invoke() {
		onPickPendingCard(CardMessageMapper.fromFootprint(item))
	}
}
