/*
 * Holds an id, a url and an expireTime as read-only strings.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.alrezo.tornado.model.BaseAbsModel

data class Ys7AddressModel(
    val id: String,
    val url: String,
    val expireTime: String
) : BaseAbsModel()
