/*
 * A camera switch event whose eventType defaults to NAME, plus app-wide streams for CameraSwitch
 * values.
 */
package com.alrezo.tornado.broadcast

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.lornera.app.http.model.api.CameraSwitch
import kotlinx.coroutines.flow.MutableSharedFlow

@Keep
data class WsCameraSwitchEvent(
	val status: Int,
	val cameraId: Int,
  val interval : Long?=null,
  val data: CameraSwitch? = null,
	val eventType: String = NAME
) {
	companion object {
		const val NAME = "cameraSwitchEvent"
		/**
		 * It has no replay, so collectors that subscribe late miss earlier values.
		 */
		val eventFlow = MutableSharedFlow<CameraSwitch>()
	 val eventLiveData = MutableLiveData<CameraSwitch>()
	}
}
