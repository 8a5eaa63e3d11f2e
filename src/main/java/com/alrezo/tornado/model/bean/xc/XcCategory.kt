/*
 * Immutable record of a category's name, key ID and valid value, extending BaseAbsModel.
 */
package com.alrezo.tornado.model.bean.xc

import com.alrezo.tornado.model.BaseAbsModel

data class XcCategory(
    val valid: Int,
    val catName: String,
    val categoryKeyID: Int
) : BaseAbsModel()
