/*
 * Models one report type record with id, reportName, valid and createtime fields.
 */
package com.lornera.app.http.model.api.report

/**
 * Omitted values default to 0 for the Int fields and null for the String fields.
 */
data class ReportType(
    val id: Int = 0,
    val reportName: String? = null,
    val valid: Int = 0,
    val createtime: String? = null
)
