/*
 * Pairs one list of OrderListContentDataModel items with a total that may be null.
 */
package com.lornera.app.v3.chat

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel

/**
 * Private, so it is visible only within this file.
 */
private data class PageResult(
    val data: List<OrderListContentDataModel>,
    val total: Int?,
)
