/*
 * Holds the shared page size and the date and time format patterns.
 */
package com.lornera.constants

import java.text.SimpleDateFormat

const val PAGE_SIZE = 20

val ymdFormat = SimpleDateFormat("yyyy-MM-dd")

val hmsFormat = SimpleDateFormat("HH:mm:ss")

val ymdhmsFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
