/*
 * Holds the settings for a loading indicator. Each constructor argument only seeds a Compose
 * snapshot state, so composables that read a property recompose when it is reassigned later.
 * @Stable promises the compiler that changes are reported through that state.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@Stable
class LoadingState(
    show: Boolean = false,
    delayShow: Duration = 0.milliseconds,
    backHandler: Boolean = true,
    showCancel: Boolean = true,
    tipString: String? = null
) {
    var show by mutableStateOf(show)
    var delayShow by mutableStateOf(delayShow)
    var backHandler by mutableStateOf(backHandler)
    var showCancel by mutableStateOf(showCancel)
    var tipString: String? by mutableStateOf(tipString)
}
