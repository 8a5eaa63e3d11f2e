/*
 * Holds one pointlike record tied to a user; every field defaults to null, so callers may pass any
 * subset of fields.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class EinsteinPointLike(
    val pointlikeKeyID: Int? = null,
    val userID: Int? = null,
    val detaisKeyID: Int? = null,
    val goodStatus: Int? = null,
    val createtime: String? = null,
    val valid: Int? = null,
    val userImage: String? = null
) : BaseAbsModel()
