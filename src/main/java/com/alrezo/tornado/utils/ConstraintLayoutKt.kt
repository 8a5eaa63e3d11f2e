/*
 * Lets callers edit a ConstraintLayout's constraints in a lambda by copying them, applying the
 * edits, then writing them back.
 */
package com.alrezo.tornado.utils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * 动态约束布局，类型ConstraintSet
 */
inline fun ConstraintLayout.changeLayout(action: (ConstraintSet) -> Unit) {
    val set = ConstraintSet()
    set.clone(this)
    action.invoke(set)
    set.applyTo(this)
}
