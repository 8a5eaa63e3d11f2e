/*
 * Holds observable UI state for one permission entry, with each value wrapped in LiveData so
 * observers see changes.
 */
package com.alrezo.tornado.model.api.console

import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.MutableLiveData

/**
 * Defaults: the toggle starts Off, the collapse and check flags start true, and curdState starts
 * empty.
 */
class PermissionState(
    var toggleableState: MutableLiveData<ToggleableState> = MutableLiveData<ToggleableState>(ToggleableState.Off),
    var collapseState: MutableLiveData<Boolean> = MutableLiveData(true),
    var checkState: MutableLiveData<Boolean> = MutableLiveData(true),
    var curdState: MutableLiveData<String> = MutableLiveData(""),
)
