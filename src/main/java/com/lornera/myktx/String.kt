package com.lornera.myktx

/**
 * This string, or [default]'s result when it is null or empty.
 */
inline fun String?.isNotEmptyOrElse(default: () -> String): String =
    if (isNullOrEmpty()) default() else this

/**
 * Runs [block] on this string only when it is neither null nor empty.
 */
inline fun String?.ifNotEmptyRun(block: String.() -> Unit) {
    // Null and "" both skip the block, but a blank string such as " " still runs it.
    if (!isNullOrEmpty()) block()
}

/**
 * Calls [block] with this string only when it is neither null nor empty.
 */
inline fun String?.ifNotEmptyLet(block: (String) -> Unit) {
    if (!isNullOrEmpty()) block(this)
}
