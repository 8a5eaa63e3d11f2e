/*
 * Carries an access token and its expireTime, both as read-only strings.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.alrezo.tornado.model.BaseAbsModel

data class Ys7AccessTokenModel(
    val accessToken: String,
    val expireTime: String
) : BaseAbsModel()
