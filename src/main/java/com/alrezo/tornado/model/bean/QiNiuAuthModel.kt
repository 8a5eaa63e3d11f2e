/*
 * Carries an upload host and an authorization string; neither may be null.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class QiNiuAuthModel(
    val accUpHost:String,
    val auth:String
) : BaseAbsModel()
