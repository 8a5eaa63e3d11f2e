/*
 * Groups an invitation record's user IDs, validity flag, creation time and display text into a
 * data class in which every field may be null.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class InvitedUserInfoModel(
    val invitedUserInfoKeyId: Int?,
    val beInvitedUserID: Int?,
    val invitedUserID: Int?,
    val valid: Int?,
    val invitedUserUUID: String?,
    val createtime: String?,
    val userImg: String?,
    val userName: String?,
    val tipString: String?
):BaseAbsModel()
