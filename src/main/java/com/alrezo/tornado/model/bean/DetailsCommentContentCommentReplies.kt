/*
 * Immutable data class that carries one comment reply's text, time, user details and related IDs;
 * its generated equality, hashing and copy cover every constructor field.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class DetailsCommentContentCommentReplies(
    val valid: Int,
    val comValue: String,
    val comTime: String,
    val othersName: String,
    val commentReplyKeyID: Int,
    val userAvatar: String,
    val comID: Int,
    val othersID: Int,
    val userName: String,
    val commentsKeyID: Int,
    val localReplyText: String,
) : BaseAbsModel()
