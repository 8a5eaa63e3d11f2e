package com.lornera.app.v3.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.time.Duration

/**
 * Observable loading-dialog settings; every field is Compose state, so changing one recomposes
 * readers.
 */
class LoadingState(
    initialShow: Boolean = false,
    delayShow: Duration = Duration.ZERO,
    backHandler: Boolean = true,
    showCancel: Boolean = true,
    tipString: String? = null,
) {
    var show by mutableStateOf(initialShow)
    var delayShow by mutableStateOf(delayShow)
    var backHandler by mutableStateOf(backHandler)
    var showCancel by mutableStateOf(showCancel)
    var tipString by mutableStateOf(tipString)
}
