/*
 * Marks a bean as saved and flashes an OK indicator for three seconds.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.bean.EinsteinContentListModel

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

class ShowOkFlashAction(
    private val bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    private val showOk: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        bean.isSaved = true
        showOk.value = true
        // If the coroutine is cancelled during this delay, the reset below is skipped and showOk
        // stays true.
        delay(3.seconds)
        showOk.value = false
    }
}
