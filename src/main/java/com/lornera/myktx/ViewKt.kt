/*
 * Adds view helpers that start a transition before running a block, defer work until a view is
 * measured, show the keyboard on an edit text, move its cursor, and map booleans to visibility.
 * The wait helpers keep the last seen size in their listener, and remove the listener once a
 * layout pass repeats that size.
 */
package com.lornera.myktx

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.transition.Transition
import androidx.transition.TransitionManager

fun <T : ViewGroup> T.beginDelayedTransition(transition: Transition? = null, block: T.() -> Unit = {}) {
    // The transition starts first so that changes made by block are animated on the next layout.
    TransitionManager.beginDelayedTransition(this, transition)
    block()
}

fun <T : View> T.parentBeginDelayedTransition(transition: Transition? = null, block: T.() -> Unit = {}) {
    (parent as? ViewGroup)?.apply {
        TransitionManager.beginDelayedTransition(this, transition)
    }
    block()
}

/**
 * Runs [block] once the view has a measured width; the layout listener
 * stays until the width stops changing between two layout passes.
 */
fun <T : View> T.waitForWidth(block: T.() -> Unit) {
    if (measuredWidth > 0) {
        block()

    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var lastWidth: Int? = null

            override fun onGlobalLayout() {
                if (lastWidth != null && lastWidth == measuredWidth) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                // Block runs again for each new positive width. For example, widths of 0, 300, 320
                // and 320 run it twice, and the second 320 removes the listener.
                if (measuredWidth > 0 && (lastWidth == null || lastWidth != measuredWidth)) {
                    lastWidth = measuredWidth
                    block()
                }
            }
        })
    }
}

/**
 * Runs [block] once the view has a measured height; the layout listener
 * stays until the height stops changing between two layout passes.
 */
fun <T : View> T.waitForHeight(block: T.() -> Unit) {
    if (measuredHeight > 0) {
        block()

    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var lastHeight: Int? = null

            override fun onGlobalLayout() {
                if (lastHeight != null && lastHeight == measuredHeight) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                // This follows the same rule as the width version, with height in place of width.
                if (measuredHeight > 0 && (lastHeight == null || lastHeight != measuredHeight)) {
                    lastHeight = measuredHeight
                    block()
                }
            }
        })
    }
}

fun EditText.showKeyboardIfApplicable() {
    // The focus and keyboard request runs later from the view's message queue, and any exception
    // is only printed.
    post {
        try {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun EditText.setSelectionStart() = setSelection(0)

fun EditText.setSelectionEnd() = setSelection(text.length)

/**
 * True maps to VISIBLE and false to GONE; the two helpers below invert this, so true hides the
 * view.
 */
fun Boolean.VISIBLE() = if (this) View.VISIBLE else View.GONE

fun Boolean.INVISIBLE() = if (this) View.INVISIBLE else View.VISIBLE

fun Boolean.GONE() = if (this) View.GONE else View.VISIBLE
