package com.alrezo.tornado.utils

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Other fields default so Java callers get overloads.
 */
data class Platform @JvmOverloads constructor(
    val type: Int,
    val name: String = "",
    val resourceId: Int = 0,
    val color: Int? = null,
    val colorId: Int? = null
) : BaseAbsModel()
