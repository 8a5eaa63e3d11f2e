/*
 * Holds the same fifteen comment fields as DetailsComment, but as mutable vars that can be updated
 * in place.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Eleven scalar fields are non-null and must be given at construction; only the three reply fields
 * and content accept null.
 */
data class DetailsCommentContent(
    var valid: Int,
    var commentsNumber: Int,
    var goodStatus: Int,
    var userImage: String,
    var commentsTime: String,
    var userName: String,
    var userID: Int,
    var detaisKeyID: Int,
    var commentReplies: List<DetailsCommentContentCommentReplies>?,
    var commentReply: DetailsCommentContentCommentReplies?,
    var commentReplyOn: DetailsCommentContentCommentReplies?,
    var content: EinsteinContentListModel.ContentBean?,
    var commentsKeyID: Int,
    var commentsValue: String,
    var localReplyText: String


    ) : BaseAbsModel()
