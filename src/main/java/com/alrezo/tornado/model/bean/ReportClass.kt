/*
 * Describes one report entry; localChecked is false unless a caller passes another value to the
 * constructor.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class ReportClass(
    val valid: Int,
    val createtime: String,
    val reportName: String,
    val xc_reportKeyID: Int,
    val localChecked: Boolean = false
) : BaseAbsModel()
