/*
 * Holds the share sheet's title and visibility flags as Compose snapshot state, so composables
 * reading them recompose when any is reassigned.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ShareBottomState(
    initTitle: String = "",
    initialShow: Boolean = false,
    showPlatforms: Boolean = true,
    showMenus: Boolean = true
) {
    var title by mutableStateOf(initTitle)
    var show by mutableStateOf(initialShow)
    var showPlatforms by mutableStateOf(showPlatforms)
    var showMenus by mutableStateOf(showMenus)
}
