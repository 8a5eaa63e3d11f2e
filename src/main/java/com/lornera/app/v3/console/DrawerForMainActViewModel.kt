/*
 * Holds two mutable state flows: a drawer flag starting false and an optional share model starting
 * null.
 */
package com.lornera.app.v3.console

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.ShareModel
import kotlinx.coroutines.flow.MutableStateFlow

class DrawerForMainActViewModel(
    var drawerStatus: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var joinShareModel: MutableStateFlow<ShareModel?> = MutableStateFlow(null),
) : ViewModel() {

}
