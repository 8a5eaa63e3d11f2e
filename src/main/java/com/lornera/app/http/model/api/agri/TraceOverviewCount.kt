/*
 * Serializable holder of three non-null Long totals: scans, products and batches.
 */
package com.lornera.app.http.model.api.agri

import kotlinx.serialization.Serializable

@Serializable
data class TraceOverviewCount(val scanCount: Long, val productCount: Long, val batchCount: Long)
