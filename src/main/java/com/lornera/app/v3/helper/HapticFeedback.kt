/*
 * Provides an overridable haptic feedback hook whose default implementation does nothing.
 */
package com.lornera.app.v3.helper

open class HapticFeedback {
    open fun performHapticFeedback(type: HapticFeedbackType) {
    }
}
