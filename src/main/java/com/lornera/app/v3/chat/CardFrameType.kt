/*
 * Pairs each of four card kinds with a drawable icon and a Chinese display label.
 */
package com.lornera.app.v3.chat

import androidx.annotation.DrawableRes
import com.alrezo.tornado.R

/** 4 种卡片类型：智慧窗 / 商品 / 订单 / 售后单 */
internal enum class CardFrameType(
    @DrawableRes val iconRes: Int,
    val label: String,
) {
    LiveRoom(R.drawable.owl_big_head_tiny, "智慧窗"),
    COMMODITY(R.drawable.commodity_img, "商品"),
    ORDER(R.drawable.order_img, "订单"),
    AFTER_SALE(R.drawable.tk, "售后单"),
}
