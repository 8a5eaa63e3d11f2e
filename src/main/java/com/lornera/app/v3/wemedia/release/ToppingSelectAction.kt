/*
 * Builds a no-argument handler that, when called, makes the given topping the current selection.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.xc.XcTopping

/**
 * topping选中效果
 */
internal fun toppingSelectAction(topping: XcTopping, currentTopping: MutableState<XcTopping?>) = fun() {
    currentTopping.value = topping
}
