/*
 * Groups one permission's UI state into four MutableStateFlow fields that collectors observe and
 * updaters write.
 */
package com.lornera.app.http.model.api.console

import androidx.compose.ui.state.ToggleableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Defaults are toggle Off, both Boolean flags true and an empty string.
 */
class PermissionState(
    var toggleableState: MutableStateFlow<ToggleableState> = MutableStateFlow(ToggleableState.Off),

    var collapseState: MutableStateFlow<Boolean> = MutableStateFlow(true),

    var checkState: MutableStateFlow<Boolean> = MutableStateFlow(true),

    var curdState: MutableStateFlow<String> = MutableStateFlow("")
)
