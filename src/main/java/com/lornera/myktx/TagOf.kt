package com.lornera.myktx

/**
 * Same tag as [TAG], for callers that pass the owner as an argument.
 */
fun getTAG(any: Any): String = any.TAG
