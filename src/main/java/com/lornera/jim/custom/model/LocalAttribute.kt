package com.lornera.jim.custom.model

/**
 * 本地字段：read、errorCode。
 */
data class LocalAttribute(
    var read: Int = 0,
    var errorCode: Int? = null
)
