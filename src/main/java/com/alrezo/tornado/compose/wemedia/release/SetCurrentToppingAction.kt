/*
 * When invoked, this callable makes its topping the current selection in the shared state.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.xc.XcTopping

private class SetCurrentToppingAction(
    private val topping: XcTopping,
    private val currentToppingState: MutableState<XcTopping?>,
) : () -> Unit {
    override fun invoke() {
        currentToppingState.value = topping
    }
}
