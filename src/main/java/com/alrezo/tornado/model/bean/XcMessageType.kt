/*
 * Immutable record of five required values; as a data class, instances are equal when all five
 * match.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class XcMessageType(
    val valid: Int,
    val messageKeyID: Int,
    val creatime: String,
    val sort: String,
    val status: Int
) : BaseAbsModel()
