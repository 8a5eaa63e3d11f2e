package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * 爱因斯坦消息model
 */
data class XcMessageNotice(
	val isRead: Int?,
	val userID: Int?,
	val content: String?,
	val notifyKeyID: Int,
	val valid: Int?,
	val senderURL: String?,
	val senderId: Int?,
	val senderName: String?,
	val contentURL: String?,
	val unreadMessage: Any?,
	val creatime: String?,
	val title: String?,
	val detaisKeyID: Int?,
	val actions: Int?,
	val type: Int?,
	val cover: String?,
	val xcaddressmodel: EinsteinContentListModel.ContentBean.XcAddressModelsBean?
) : BaseAbsModel(){

}
