/*
 * Checkbox callback that adds or removes one video in the shared selection state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.api.agri.sys.Company_video

internal class VideoSelectionHandler(private val m: Company_video, private val tempsDelegate: MutableState<List<Company_video>>) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // A new list is assigned each time so the state change is observed. Unchecking removes the
        // first element equal to m.
        this.tempsDelegate.value =
            if (checked) this.tempsDelegate.value.plus(this.m) else this.tempsDelegate.value.minus(this.m)
    }
}
