package com.lornera.myktx

/**
 * The same mappings as Boolean.VISIBLE() / GONE() / INVISIBLE() in ViewKt, called with the flag as
 * the argument: VISIBLE(shown), GONE(hidden), INVISIBLE(hidden).
 */
fun VISIBLE(visible: Boolean) = visible.VISIBLE()

/**
 * The argument means hidden here: GONE(true) hides the view.
 */
fun GONE(gone: Boolean) = gone.GONE()

fun INVISIBLE(invisible: Boolean) = invisible.INVISIBLE()
