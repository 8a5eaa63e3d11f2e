/*
 * Topping option record with day bounds, price, time strings and status values.
 */
package com.alrezo.tornado.model.bean.xc

import com.alrezo.tornado.model.BaseAbsModel

data class XcTopping(
    val minDay: Int,
    val valid: Int,
    val topKeyName: String,
    val onSaleTime: String,
    val effectiveTime: String,
    val stats: Int,
    val maxDay: Int,
    val toPrice: Double,
    val topKeyID: Int,
    var localDay: Int=1
) : BaseAbsModel()
