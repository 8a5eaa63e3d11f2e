/*
 * Bundles nullable, reassignable lists of MiniLiveRoomModel rooms and ContentBean articles with a
 * non-null stairBg string, so callers must null-check both lists.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel
import com.alrezo.tornado.model.bean.DingchuangDetail.MiniLiveRoomModel

data class SuyuanSecondFloorModel(
    var roomInfo: List<MiniLiveRoomModel>?,
    var articles: List<EinsteinContentListModel.ContentBean>?,
    var stairBg: String
) : BaseAbsModel()
