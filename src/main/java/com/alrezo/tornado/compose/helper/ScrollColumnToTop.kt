/*
 * Smoothly scrolls a ScrollState back to offset zero, suspending until the animation finishes.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.ScrollState

internal suspend fun scrollColumnToTop(scrollState: ScrollState) {
    scrollState.animateScrollTo(0)
}
