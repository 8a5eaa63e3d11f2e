package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

/**
 * 评论信息
 */
data class CommentInfo(
    var data: List<Any>?
) : BaseAbsModel()
