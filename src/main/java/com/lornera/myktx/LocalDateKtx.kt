package com.lornera.myktx

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The start of this day in the default time zone, as a [Date] for the SimpleDateFormat helpers. */
fun LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
