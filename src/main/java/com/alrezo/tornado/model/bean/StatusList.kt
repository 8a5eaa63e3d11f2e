package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * @Package : com.alrezo.tornado.model.bean
 * @ClassName: StatusList
 * @Description:任务状态
 */
data class StatusList(
    val count: Int,
    val publishCount: Int,
    val rankingDescription: String?,
    var pendingReview: Pendingreview?,
    var auditFailure: Auditfailure?,
    var obtained: Obtained?,
    val backgroundPicture: String?,
) : BaseAbsModel()
