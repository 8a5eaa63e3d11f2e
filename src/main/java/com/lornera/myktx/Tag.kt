package com.lornera.myktx

/**
 * Log tag of the receiver: its class's simple name (the full name when that is empty, e.g. for
 * anonymous objects).
 */
val Any.TAG: String
    get() = javaClass.simpleName.ifEmpty { javaClass.name }
