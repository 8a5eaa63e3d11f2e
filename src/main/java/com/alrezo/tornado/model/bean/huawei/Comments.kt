package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

/**
 * 评论
 */
data class Comments(
    var commentInfo: CommentInfo?,
    var starInfo: StarInfo?
) : BaseAbsModel()
