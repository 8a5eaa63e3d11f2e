package com.alrezo.tornado.utils

import com.alrezo.tornado.model.BaseAbsModel

/**
 * type overrides the base model's type; other fields default so Java callers get overloads.
 */
data class Platform @JvmOverloads constructor(
    override val type: Int,
    val name: String = "",
    val resourceId: Int = 0,
    val color: Int? = null,
    val colorId: Int? = null
) : BaseAbsModel()
