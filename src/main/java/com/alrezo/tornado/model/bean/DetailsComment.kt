/*
 * Holds one comment as an immutable value extending BaseAbsModel, with its author, time, text and
 * counters plus any attached replies and content.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Each property is a nullable val, so every read must handle null, and data-class equality and
 * copy cover all fifteen properties.
 */
data class DetailsComment(

    val valid: Int?,
    val commentsNumber: Int?,
    val goodStatus: Int?,
    val userImage: String?,
    val commentsTime: String?,
    val userName: String?,
    val userID: Int?,
    val detaisKeyID: Int?,
    val commentReplies: List<DetailsCommentContentCommentReplies>?,
    val commentReply: DetailsCommentContentCommentReplies?,
    val commentReplyOn: DetailsCommentContentCommentReplies?,
    val content: EinsteinContentListModel.ContentBean?,
    val commentsKeyID: Int?,
    val commentsValue: String?,
    val localReplyText: String?

) : BaseAbsModel()
