/*
 * Marks the address entry saved, then shows the OK flag for three seconds; the caller stays
 * suspended that whole time.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun showOkForThreeSeconds(
    xcAddressModelsBean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    showOk: MutableState<Boolean>
) {
    xcAddressModelsBean.saved = true
    showOk.value = true
    // If the coroutine is cancelled here, showOk is left true.
    delay(3.seconds)
    showOk.value = false
}
