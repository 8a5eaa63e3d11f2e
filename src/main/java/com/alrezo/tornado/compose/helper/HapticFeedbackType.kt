/*
 * The three haptic moments of a gesture: start, each move, end.
 */
package com.alrezo.tornado.compose.helper

enum class HapticFeedbackType {
    START,
    MOVE,
    END
}
