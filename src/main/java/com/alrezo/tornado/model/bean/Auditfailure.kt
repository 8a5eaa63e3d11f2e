/*
 * Pairs a mutable, nullable count with a nullable, mutable list of content beans.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class Auditfailure(
    var auditFailureCount: Int?,
    val auditFailure: MutableList<EinsteinContentListModel.ContentBean>?
) : BaseAbsModel()
