package com.lornera.myktx

/**
 * A new mutable list with the same elements.
 */
fun <T> List<T>.mutableCopyOf(): MutableList<T> = toMutableList()
