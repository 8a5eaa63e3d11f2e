package com.lornera.myktx

/**
 * Same tag as [TAG], as a call.
 */
fun Any.getTAG(): String = TAG
