/*
 * Holds one authentication record; only authID may be null, so the other seven fields must be
 * supplied at construction.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class AuthShiMingModel(
    val authID: Int?,
    val authType: Int,
    val frontModel: String,
    val backModel: String,
    val faceModel: String,
    val xingMing_CompanyName: String,
    val zhengJianNo: String,
    val zhengJianImg: String,
) : BaseAbsModel()
