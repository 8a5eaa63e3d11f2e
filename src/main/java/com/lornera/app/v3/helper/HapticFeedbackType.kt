package com.lornera.app.v3.helper

/**
 * Kinds of haptic pulse a gesture can request; each maps to a platform constant on newer SDKs and
 * to a short vibration otherwise.
 */
enum class HapticFeedbackType {
    /**
     * Track start/end hierarchy changes.
     * [android.view.HapticFeedbackConstants.DRAG_START].
     */
    START,

    /**
     * Track the movement of elements.
     *
     * [android.view.HapticFeedbackConstants.SEGMENT_FREQUENT_TICK].
     */
    MOVE,

    /**
     * Haptics to be performed when the user successfully performs a gesture.
     * [android.view.HapticFeedbackConstants.GESTURE_END].
     */
    END,
}
