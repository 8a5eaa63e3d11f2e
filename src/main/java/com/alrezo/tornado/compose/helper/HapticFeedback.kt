/*
 * Base haptic hook; its default performHapticFeedback does nothing until overridden.
 */
package com.alrezo.tornado.compose.helper

open class HapticFeedback {
    open fun performHapticFeedback(type: HapticFeedbackType) {}
}
