/*
 * Defines one module-wide formatter for dates written as year-month-day.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import java.time.format.DateTimeFormatter

/**
 * DateTimeFormatter is immutable, so one shared instance serves all threads.
 */
internal val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
