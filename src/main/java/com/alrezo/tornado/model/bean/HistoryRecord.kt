/*
 * Holds one history entry linking a user's id, name, image and model to a content item, with type,
 * validity and creation time.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class HistoryRecord(
    val hubID:Int?,
    val valid:Int?,
    val usermodel: UserBean.Content?,
    val userImage:String?,
    val contents: EinsteinContentListModel.ContentBean?,
    val historyrecordKeyID:Int?,
    val creatime:String?,
    val type:Int?,
    val userName:String?,
    val userID:Int?,
    val detaisKeyID:Int?
    ):BaseAbsModel()
