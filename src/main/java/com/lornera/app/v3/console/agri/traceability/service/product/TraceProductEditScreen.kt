/*
 * Defines one file-private formatter for year-month-day dates, for reuse.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import java.time.format.DateTimeFormatter

/**
 * DateTimeFormatter is immutable, so this single instance can be shared freely.
 */
private val format: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
