package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * 收藏集合
 */
data class CollectionList(
    val valid: Int?,
    val collectionTime: String?,
    val contents: EinsteinContentListModel.ContentBean?,
    val detailsKeyID: Int?,
    val collectionKeyID: Int?,
    val userID: Int?,
    val collectionStats: Int?
) : BaseAbsModel()
