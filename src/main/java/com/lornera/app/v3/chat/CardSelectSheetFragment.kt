/*
 * A bottom sheet that shows the order or after-sale picker. newInstance puts the ids and type in
 * the arguments and the pick callback in a static field. onCreate reads them back and hosts
 * CardSelectContent. Picking a card passes it to the callback, then dismisses the sheet.
 * newInstance must run before the sheet is created, and a second newInstance call before then
 * replaces the first callback.
 */
package com.lornera.app.v3.chat

import android.os.Bundle
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment

/** 选卡：底部 Sheet 展示订单 / 售后列表 */
class CardSelectSheetFragment : ComposeShareSheetDialogFragment() {

    private var selectType: String = PendingCard.Type.ORDER.value
    private var merchantId: Int = 0
    private var userId: Int = 0
    private var buyerOrSeller: Int = 0
    private var onPick: ((PendingCard) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type falls back to ORDER, and only the exact AFTER_SALE value turns on
        // after-sale mode. Missing ids read as 0.
        selectType = requireArguments().getString(ARG_TYPE) ?: PendingCard.Type.ORDER.value
        merchantId = requireArguments().getInt(ARG_MERCHANT_ID, 0)
        userId = requireArguments().getInt(ARG_USER_ID, 0)
        buyerOrSeller = requireArguments().getInt(ARG_BUYER_OR_SELLER, 0)
        // 回调经静态字段传入，取出后清空
        onPick = onPickCallback
        // The callback is taken only once. If the sheet is rebuilt from saved state, onPick stays
        // null unless newInstance set the field again, and then a pick only closes the sheet.
        onPickCallback = null
        setContent {
            CardSelectContent(
                isAfterSale = selectType == PendingCard.Type.AFTER_SALE.value,
                merchantId = merchantId,
                userId = userId,
                buyerOrSeller = buyerOrSeller,
                onPick = { card ->
                    onPick?.invoke(card)
                    dismiss()
                },
                onDismiss = { dismiss() }
            )
        }
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val ARG_MERCHANT_ID = "arg_merchant_id"
        private const val ARG_USER_ID = "arg_user_id"
        private const val ARG_BUYER_OR_SELLER = "arg_buyer_or_seller"

        /**
         * Volatile makes a write from newInstance visible to whichever thread runs onCreate.
         */
        @Volatile
        var onPickCallback: ((PendingCard) -> Unit)? = null

        @JvmStatic
        fun newInstance(
            type: PendingCard.Type,
            merchantId: Int,
            userId: Int,
            buyerOrSeller: Int,
            onPick: (PendingCard) -> Unit
        ): CardSelectSheetFragment {
            onPickCallback = onPick
            return CardSelectSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type.value)
                    putInt(ARG_MERCHANT_ID, merchantId)
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_BUYER_OR_SELLER, buyerOrSeller)
                }
            }
        }
    }
}
