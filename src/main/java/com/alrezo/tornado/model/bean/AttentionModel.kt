/*
 * Holds one follow, fan or visit record passed around as a BaseAbsModel. Every field is nullable
 * and defaults to null, so a record can be built from partial data.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Only fansStats, fansStatus and attentionStatus are var, so they can be updated in place; the
 * other fields are fixed once built.
 */
data class AttentionModel(
        val valid: Int? = null,
        val followID: Int? = null,
        val concernStatus: Int? = null,// 1:已关注，
        val createtime: String? = null,
        val signAture: String? = null,
        val userModel: Any? = null,
        var fansStats: Int? = null,
        var fansStatus: Int? = null,// 1:已关注，
        val userAvatar: String? = null,//用户头像地址
        val fansName: String? = null,
        val fansKeyID: Int? = null,
        val userID: Int? = null,
        val newFan: Int? = null,
        val otherUderID: Int? = null,
        val accessTime: String? = null,
        val accessStatrs: Int? = null,
        var attentionStatus: Int? = null,// 1:已关注，
        val visits: Int? = null,
        val userName: String? = null,
        val userImage: String? = null,//用户头像地址
        val signature: String? = null
) :BaseAbsModel()
